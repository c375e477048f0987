/*
 * Covers Verity as a carried item. Picking it up stores its stage and counters, and placing it
 * restores them, while stage 2 cannot be picked up. Using it in the air needs free space above. A
 * thrown Verity lands as itself, or comes back behind the player as stage 1 from lava or the void.
 * The spawn egg gives a stage-0 Verity and is used up.
 */
package com.seltenix.verity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J11, J12, J13 and J23: Verity as an item, and the spawn egg. */
class ItemTest {

    @Test
    void pickedUpVerityKeepsItsStateWhenPlacedOnABlock(@TempDir Path world) throws Exception {
        String out = Console.run(world, ":join", "/verity summon", ":tick 10", "verity 你好", "verity 你好", ":interact", ":status",
                ":use 3 63 3", ":entities", ":quit");

        // The item records the two chats as DialogueCount:2, with stage 0 and no days passed.
        assertTrue(out.contains("inventory (selected 0): 0: 1 verity:verity {Stage:0,DaysPassed:0,DialogueCount:2,"), out);
        Console.Entity placed = Console.entities(out, "verity:verity").get(0);
        // Used on block 3,63,3, the Verity is centred at x 3.5 and stands on the block's top at y
        // 64.
        assertEquals(3.5, placed.x());
        assertEquals(64.0, placed.y());
        assertTrue(placed.rest().contains(",Stage:0,DaysPassed:0,LastDayCheck:0,DialogueCount:2,"), out);
        assertEquals(2, Console.count(out, "I'll come with you..."), out);
    }

    @Test
    void stageTwoIsNotPickedUp(@TempDir Path world) throws Exception {
        String out = Console.run(world, ":join", "/verity guai", ":interact", ":status", ":entities", ":quit");

        assertFalse(out.contains("I'll come with you"), out);
        // An empty inventory line shows nothing entered it.
        assertTrue(out.contains("inventory (selected 0): \n"), out);
        assertEquals(1, Console.entities(out, "verity:verity").size(), out);
    }

    @Test
    void usedInTheAirItNeedsTwoFreeBlocksAbove(@TempDir Path world) throws Exception {
        // The stone from y 66 to 70 around the player fills the space above for the first use; the
        // air fill clears it again for the second.
        String out = Console.run(world, ":join", "/verity summon", ":tick 10", ":interact", ":fill -1 66 -1 1 70 1 minecraft:stone",
                ":use", ":status", ":fill -1 66 -1 1 70 1 minecraft:air", ":use", ":entities", ":quit");

        assertTrue(out.contains("[Verity] 没有足够的空间来放置Verity！"), out);
        // The failed use leaves the item in slot 0.
        assertTrue(out.contains("0: 1 verity:verity {Stage:0"), out);
        Console.Entity placed = Console.entities(out, "verity:verity").get(0);
        assertEquals(65.0, placed.y());
    }

    @Test
    void thrownVerityLandsAsVerityOrComesBackFromLava(@TempDir Path world) throws Exception {
        // The second throw is made over lava filled from z 1 to 4 ahead of the player.
        String out = Console.run(world, ":join", "/verity summon", ":tick 10", ":interact", ":drop", ":tick 40", ":entities",
                ":interact", ":fill -1 63 1 1 63 4 minecraft:lava", ":drop", ":tick 40", ":entities", ":quit");

        List<Console.Entity> verities = Console.entities(out, "verity:verity");
        // The first throw lands ahead, beyond z 1, still at stage 0.
        assertTrue(verities.get(0).z() > 1.0 && verities.get(0).rest().contains(",Stage:0,"), out);
        assertTrue(out.contains("[Verity] 你不能这样！"), out);
        // Behind the player, who faces south (+z).
        assertTrue(verities.get(1).z() < 0.5 && verities.get(1).rest().contains(",Stage:1,"), out);
    }

    /**
     * The player stands at y -58, and the air column from -64 to -59 at z 1 to 4 opens the void
     * ahead, so the thrown item falls through.
     */
    @Test
    void thrownIntoTheVoidVerityComesBackBehindThePlayer(@TempDir Path world) throws Exception {
        // A room just above the bedrock, with a hole through the bedrock ahead of the player.
        String out = Console.run(world, ":join", ":fill -3 -58 -3 3 -55 6 minecraft:air", ":fill -1 -64 1 1 -59 4 minecraft:air",
                ":tp 0.5 -58 0.5", "/verity summon", ":tick 10", ":interact", ":drop", ":tick 60", ":entities", ":quit");

        assertTrue(out.contains("[Verity] 你不能这样！"), out);
        Console.Entity back = Console.entities(out, "verity:verity").get(0);
        // It comes back at the player's own height, -58, behind at z below 0.5, and has turned to
        // stage 1.
        assertTrue(back.z() < 0.5 && back.y() == -58.0 && back.rest().contains(",Stage:1,"), out);
    }

    @Test
    void spawnEggSpawnsStageZero(@TempDir Path world) throws Exception {
        String out = Console.run(world, ":join", ":give verity:verity_spawn_egg", ":use 3 63 3", ":entities", ":status", ":quit");

        Console.Entity spawned = Console.entities(out, "verity:verity").get(0);
        assertEquals(3.5, spawned.x());
        assertTrue(spawned.rest().contains(",Stage:0,"), out);
        // The egg is used up.
        assertTrue(out.contains("inventory (selected 0): \n"), out);
    }
}
