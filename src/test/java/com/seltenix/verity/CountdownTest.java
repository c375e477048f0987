/*
 * Checks the countdown that six "verity" chats start. The warning must come on the sixth chat,
 * then the day messages in order, then a stage-2 Verity. A second case picks the Verity up after
 * the chats and places it again, and the countdown must carry on.
 */
package com.seltenix.verity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J7: six conversations start a three-day countdown. */
class CountdownTest {

    @Test
    void sixthConversationStartsTheCountdown(@TempDir Path world) throws Exception {
        // Each :tick 24001 passes one 24000-tick day plus one tick, giving the 2-day, 1-day and
        // arrival messages in turn.
        String out = Console.run(world, ":join", "/verity summon", "verity 你好", "verity 你好", "verity 你好",
                "verity 你好", "verity 你好", ":status", "verity 你好", ":tick 24001", ":tick 24001", ":tick 24001",
                ":entities", ":quit");

        int sixth = out.indexOf("[Verity] 三天之后会有东西来碰你...");
        // The :status sent after five chats prints "Player at", so a warning after it shows the
        // fifth chat did not start the countdown.
        assertTrue(sixth > out.indexOf("Player at"), out);
        int two = out.indexOf("[Verity] 还有2天...");
        int one = out.indexOf("[Verity] 还有1天...");
        int here = out.indexOf("[Verity] I AM HERE NOW...");
        assertTrue(sixth < two && two < one && one < here, out);
        assertTrue(Console.entities(out, "verity:verity").get(0).rest().contains(",Stage:2,"), out);
    }

    @Test
    void countdownGoesOnAfterTheVerityIsCarriedAndPlacedAgain(@TempDir Path world) throws Exception {
        String out = Console.run(world, ":join", "/verity summon", ":tick 20000", "verity 你好", "verity 你好", "verity 你好",
                "verity 你好", "verity 你好", "verity 你好", ":interact", ":use 3 63 3", ":tick 24001", ":quit");

        // The 2-day message must come after the pickup line, so carrying the Verity did not reset
        // the count.
        assertTrue(out.indexOf("[Verity] 还有2天...") > out.indexOf("I'll come with you..."), out);
    }
}
