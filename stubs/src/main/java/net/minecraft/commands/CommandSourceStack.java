// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: who runs a command, where, and where its answers go.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    @Nullable
    private final Entity entity;
    private final Vec3 position;
    private final ServerLevel level;
    private final int permissionLevel;
    private final Consumer<Component> output;

    public CommandSourceStack(@Nullable Entity entity, Vec3 position, ServerLevel level, int permissionLevel, Consumer<Component> output) {
        this.entity = entity;
        this.position = position;
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /**
     * The ops flag is ignored, unlike Minecraft, which also tells operators when it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        output.accept(message.get());
    }

    public void m_81352_(Component message) {
        // Flattens the message to literal text with a red format code, where Minecraft keeps the
        // component and styles it red.
        output.accept(Component.m_237113_("§c" + message.getString()));
    }

    public Vec3 m_81371_() {
        return position;
    }

    public ServerLevel m_81372_() {
        return level;
    }

    @Nullable
    public Entity m_81373_() {
        return entity;
    }
}
