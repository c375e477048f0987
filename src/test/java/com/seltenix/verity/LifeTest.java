/*
 * Checks Verity's stage changes. Passing days brings stage 1 at day four and stage 2 at day seven,
 * each with its message. Lava, cactus or a fall into the void each turn a fresh Verity to stage 1
 * at once, with a warning line.
 */
package com.seltenix.verity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J9: Verity changes with the days, and at once when put in danger. */
class LifeTest {

    @Test
    void stageOneAtDayFourAndStageTwoAtDaySeven(@TempDir Path world) throws Exception {
        // 96004 ticks is four 24000-tick days plus four ticks; another 72003 brings the total to
        // seven days.
        String out = Console.run(world, ":join", "/verity summon", ":tick 96004", ":entities", ":tick 72003", ":entities", ":quit");

        List<Console.Entity> verities = Console.entities(out, "verity:verity");
        // The stage-1 message must be printed before the first listing, which is located here by
        // its rest text.
        assertTrue(out.indexOf("[Verity] ...something feels wrong...") < out.indexOf(verities.get(0).rest()), out);
        assertTrue(verities.get(0).rest().contains(",Stage:1,DaysPassed:4,"), out);
        assertTrue(out.contains("[Verity] I SEE YOU NOW."), out);
        assertTrue(verities.get(1).rest().contains(",Stage:2,DaysPassed:7,"), out);
    }

    @Test
    void lavaCactusAndTheVoidEachMakeStageOne(@TempDir Path world) throws Exception {
        // The three Verities are summoned at x 0.5, 20.5 and 40.5, so each listing's Verity can be
        // told apart by x.
        String out = Console.run(world, ":join",
                "/verity summon", ":fill 0 64 0 0 64 0 minecraft:lava", ":tick 15", ":entities", ":fill 0 64 0 0 64 0 minecraft:air",
                ":tp 20.5 64 0.5", "/verity summon", ":fill 20 63 0 20 63 0 minecraft:cactus", ":tick 15", ":entities",
                ":tp 40.5 -61 0.5", "/verity summon", ":fill 40 -64 0 40 -59 0 minecraft:air", ":tick 30", ":entities", ":quit");

        // One warning per hazard, three in all.
        assertEquals(3, Console.count(out, "[Verity] 你不能这样！"), out);
        for (double x : new double[] {0.5, 20.5, 40.5}) {
            assertTrue(Console.entities(out, "verity:verity").stream().anyMatch(v -> v.x() == x && v.rest().contains(",Stage:1,")), out);
        }
    }
}
