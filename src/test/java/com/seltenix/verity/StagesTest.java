/*
 * Runs console sessions that put a Verity beside the player at stage 0, 1 or 2 and reads its
 * printed entity line. At stage 0 it speaks when hit, keeps 1500 health and follows the player. At
 * stage 1 it stalks from a distance. At stage 2 it hurts, blinds and drains a nearby player,
 * reports a 1.5 by 3 size, and breaks blocks around it but leaves the verity box.
 */
package com.seltenix.verity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J10 and J24: how Verity lives beside the player at each stage, and its size at stage 2. */
class StagesTest {

    @Test
    void stageZeroRefusesDamageAndFollows(@TempDir Path world) throws Exception {
        // The attack of 5 must leave health at 1500, and once the player moves 10 blocks along x,
        // 40 ticks are enough for the Verity to pass x 3.
        String out = Console.run(world, ":join", "/verity summon", ":tick 10", ":attack 5", ":tp 10.5 64 0.5", ":tick 40",
                ":entities", ":quit");

        assertTrue(out.contains("[Verity] That hurt..."), out);
        Console.Entity verity = Console.entities(out, "verity:verity").get(0);
        // The leading and trailing spaces pin health as the first field with exactly 1500.0.
        assertTrue(verity.rest().startsWith(" health 1500.0 "), out);
        assertTrue(verity.x() > 3.0, out);
    }

    /** Once the stalk goal has taken over from the follow goal, it keeps 8 to 15 blocks away. */
    @Test
    void stageOneStalksAtADistance(@TempDir Path world) throws Exception {
        // The lava placed at the origin for one tick and then removed is the only step before the
        // player moves 18 blocks away; the test then reads Stage:1 from the entity's data.
        String out = Console.run(world, ":join", "/verity summon", ":tick 10", ":fill 0 64 0 0 64 0 minecraft:lava", ":tick 1",
                ":fill 0 64 0 0 64 0 minecraft:air", ":tick 3", ":tp 18.5 64 0.5", ":tick 300", ":entities", ":quit");

        Console.Entity verity = Console.entities(out, "verity:verity").get(0);
        assertTrue(verity.rest().contains(",Stage:1,"), out);
        double distance = verity.distanceTo(18.5, 0.5);
        // The bounds accept anything over 7 and under 15 blocks, slightly looser on the near side
        // than the 8 to 15 the goal keeps.
        assertTrue(distance > 7.0 && distance < 15.0, out);
    }

    @Test
    void stageTwoHurtsBlindsAndDrainsAPlayerBeside(@TempDir Path world) throws Exception {
        String out = Console.run(world, ":join", "/verity guai", ":tick 10", ":status", ":entities", ":quit");

        // The pattern accepts whole health values from 0.0 to 19.0, so any damage at all passes,
        // with the player in adventure mode.
        assertTrue(out.matches("(?s).*health (1?[0-9]\\.0|0\\.0), game mode ADVENTURE.*"), out);
        assertTrue(out.contains("effects: minecraft:blindness"), out);
        assertTrue(Console.sanity(out, "server").get(0) < 100, out);
        assertTrue(Console.entities(out, "verity:verity").get(0).rest().contains(" size 1.50 x 3.00 eye 2.50 "), out);
    }

    @Test
    void stageTwoBreaksBlocksAroundItButNotTheBox(@TempDir Path world) throws Exception {
        // A ring of stone keeps the Verity in place; the box stands where the scan reaches first on its side.
        String out = Console.run(world, ":join", ":fill -1 64 -1 1 66 1 minecraft:stone", ":fill 0 64 0 0 66 0 minecraft:air",
                ":fill -1 64 -1 -1 64 -1 verity:verity_box", "/verity guai", ":tp 60.5 64 0.5", ":tick 20", ":entities",
                ":use -1 64 -1", ":quit");

        // A dropped stone item shows a block of the ring was broken, and the absence of a dropped
        // verity_box item shows the box was not.
        assertTrue(out.contains("{Invulnerable:0b,Item:{id:\"minecraft:stone\",Count:1}}"), out);
        assertFalse(out.contains("verity:verity_box\",Count"), out);
        // Using the box afterwards still gives the greeting, so it stands and works.
        assertTrue(out.contains("[Verity] Hello! I'm Verity. I'll help you survive."), out);
        // The Verity must stay within 3 blocks of y 64 although the player has moved 60 blocks
        // away.
        assertEquals(64.0, Console.entities(out, "verity:verity").get(0).y(), 3.0);
    }
}
