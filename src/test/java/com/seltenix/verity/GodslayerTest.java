/*
 * Kills a fresh stage-2 Verity with one large attack and checks the outcome. Expected: the message
 * and then the advancement, keepInventory on, survival mode, a named potion with eight 3600-tick
 * effects, and a new stage-0 Verity near the spawn point.
 */
package com.seltenix.verity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J15: killing the stage-2 Verity. */
class GodslayerTest {

    @Test
    void killingStageTwoMakesAGodslayer(@TempDir Path world) throws Exception {
        String out = Console.run(world, ":join", "/verity guai", ":attack 1500", ":tick 2", ":status", ":entities", ":quit");

        assertTrue(out.contains("[Verity] You have become a godslayer...\nPlayer has made the advancement [Godslayer]\n"), out);
        assertTrue(out.contains("keepInventory true"), out);
        assertTrue(out.contains("game mode SURVIVAL"), out);
        assertTrue(out.contains("minecraft:potion {CustomPotionEffects:["), out);
        // The whole transcript is searched, so exactly eight effects must carry this duration.
        assertEquals(8, Console.count(out, "Duration:3600"), out);
        assertTrue(out.contains("display:{Name:\"Verity药水\"}"), out);
        List<Console.Entity> verities = Console.entities(out, "verity:verity");
        // distanceTo ignores height, so the new Verity must lie within 4 blocks of 0.5,0.5 across
        // the ground.
        assertTrue(verities.stream().anyMatch(v -> v.rest().contains(",Stage:0,") && v.distanceTo(0.5, 0.5) < 4), out);
    }
}
