/*
 * Drives console sessions through Console.run and reads the sanity values that each :status prints
 * for the server and the client. The sessions check that sanity falls at night under a roof, comes
 * back with sleep and open sky, drops beside a stage-two Verity, hurts the player at zero, and
 * survives a respawn and a restart on the same world folder.
 */
package com.seltenix.verity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J17: the sanity rules of SanityTickHandler, the sync to the client, and keeping the value. */
class SanityTest {
    /**
     * Lays a 5 by 5 stone layer at y 66 covering x and z from -2 to 2, which the tests use as the
     * roof.
     */
    private static final String ROOF = ":fill -2 66 -2 2 66 2 minecraft:stone";

    @Test
    void nightUnderARoofDrainsSleepAndSkyRestore(@TempDir Path world) throws Exception {
        String out = Console.run(world, ":join", ROOF, ":tick 12999", ":status", ":tick 1", ":status", ":tick 10", ":status",
                ":sleep", ":tick 5", ":status", ":sleep", ":fill -2 66 -2 2 66 2 minecraft:air", ":tick 3", ":status", ":quit");

        // From 99 to 89 over 10 ticks is one point a tick under the roof at night; 5 ticks of
        // sleep give back 5 (94), and 3 ticks under open sky give back 3 (97).
        assertEquals(List.of(100, 99, 89, 94, 97), Console.sanity(out, "server"));
        // The client gets the value every 20 ticks: at tick 13000, not since.
        assertEquals(List.of(100, 99, 99, 99, 99), Console.sanity(out, "client"));
    }

    @Test
    void stageTwoWithinEightCostsThreeATick(@TempDir Path world) throws Exception {
        String out = Console.run(world, ":join", ROOF, "/verity guai", ":tick 1", ":status", ":tick 1", ":status", ":quit");

        // Starting from 100, the two single ticks give 97 and then 94, three points each.
        assertEquals(List.of(97, 94), Console.sanity(out, "server"));
    }

    @Test
    void atZeroThePlayerIsHurtEveryFortyTicks(@TempDir Path world) throws Exception {
        String out = Console.run(world, ":join", ROOF, ":tick 13100", ":status", ":tick 80", ":status", ":quit");

        // Each find moves on to the next printed health, so the first value comes from the first
        // :status and the second from the one 80 ticks later.
        Matcher health = Pattern.compile("health (\\d+\\.\\d)").matcher(out);
        health.find();
        assertEquals("20.0", health.group(1), out);
        health.find();
        assertEquals("18.0", health.group(1), out);
        assertEquals(List.of(0, 0), Console.sanity(out, "server"));
    }

    @Test
    void respawnAndRestartKeepTheValue(@TempDir Path world) throws Exception {
        String out = Console.run(world, ":join", ROOF, ":tick 13050", ":status", ":respawn", ":status", ":quit");
        // The value of 49 must be unchanged by :respawn.
        assertEquals(List.of(49, 49), Console.sanity(out, "server"));

        // Reuses the world folder of the first run, so 49 must come back from saved data, and the
        // client must receive it on joining.
        String again = Console.run(world, ":join", ":status", ":quit");
        assertEquals(List.of(49), Console.sanity(again, "server"));
        assertEquals(List.of(49), Console.sanity(again, "client"));
    }
}
