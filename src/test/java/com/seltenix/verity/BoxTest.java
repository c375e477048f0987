/*
 * Runs one game session on a fresh world and checks that the first join places a box at height 64
 * within 10 blocks of the origin. Using the box brings out exactly one stage-0 Verity centred
 * above it. A second join of the same world must place no box.
 */
package com.seltenix.verity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J14: the box near spawn on a world's first join, and what using it does. */
class BoxTest {

    @Test
    void firstJoinPlacesTheBoxOnceAndUsingItLeavesVerity(@TempDir Path world) throws Exception {
        // Started rather than run, so the test can wait for the printed coordinates before sending
        // commands that use them.
        Console game = Console.start(world);
        game.send(":join");
        Matcher box = game.await("箱子坐标: X=(-?\\d+), Y=(-?\\d+), Z=(-?\\d+)");
        int x = Integer.parseInt(box.group(1));
        int z = Integer.parseInt(box.group(3));
        assertEquals(64, Integer.parseInt(box.group(2)));
        assertTrue(Math.abs(x) <= 10 && Math.abs(z) <= 10, box.group());
        // The box is used twice, with :entities in between, yet only one greeting may appear in
        // the output.
        game.send(":use " + x + " 64 " + z, ":entities", ":use " + x + " 64 " + z, ":quit");
        String first = game.finish();

        assertTrue(first.contains("初始箱子坐标") || first.contains("找不到初始箱子"), first);
        assertEquals(1, Console.count(first, "Hello! I'm Verity"), first);
        Console.Entity verity = Console.entities(first, "verity:verity").get(0);
        // The Verity is centred on the box's block, so a box at x 3 gives 3.5, and it stands one
        // block above the box at 65.
        assertEquals(x + 0.5, verity.x());
        assertEquals(65.0, verity.y());
        assertEquals(z + 0.5, verity.z());
        assertTrue(verity.rest().contains(",Stage:0,"), first);
        // The marker file must exist after the first session, and the second session below must
        // then print no box coordinates.
        assertTrue(Files.exists(world.resolve("verity_box_spawned")));

        String second = Console.run(world, ":join", ":quit");
        assertFalse(second.contains("箱子坐标: X="), second);
    }
}
