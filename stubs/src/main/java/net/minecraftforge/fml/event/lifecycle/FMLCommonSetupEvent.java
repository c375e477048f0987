// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: posted on the mod bus after registration; queued work runs after it.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * Returns nothing; Forge's returns a CompletableFuture.
     */
    public void enqueueWork(Runnable task) {
        work.add(task);
    }

    public List<Runnable> getWork() {
        return work;
    }
}
