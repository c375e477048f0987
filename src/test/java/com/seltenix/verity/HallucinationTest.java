/*
 * Checks what low sanity shows. At night with sanity drained, rolls bring a blur message and
 * invisible, invulnerable Verities or drowned, which are gone by the final listing while the
 * player's real Verity stays. A stage-1 Verity whispers exactly once, just after the day time
 * reaches 999.
 */
package com.seltenix.verity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J19: what low sanity shows, near Verities and at night. */
class HallucinationTest {

    @Test
    void lowSanityAtNightHallucinatesAndPhantomsVanish(@TempDir Path world) throws Exception {
        Console game = Console.start(world);
        // 10 + 13190 + 25 × 200 = 18200 ticks, the day time the await below waits for.
        game.send(":join", "/verity summon", ":tick 10", ":fill -2 66 -2 2 66 2 minecraft:stone", ":tick 13190", ":entities");
        // A roll every 200 ticks: 70% at sanity 0, and half of those spawn a phantom or a shadow.
        for (int i = 0; i < 25; i++) {
            game.send(":tick 200", ":entities");
        }
        game.send(":status");
        // Waiting for the status line makes sure all the tick commands have run before the output
        // is split.
        game.await("day time 18200,");
        // A real-time pause before the last listing, which must show no invisible entity.
        Thread.sleep(3500);
        game.send(":entities", ":quit");
        String out = game.finish();

        // Splits the transcript at the status line, so phantoms are required before it and
        // forbidden after it.
        String before = out.substring(0, out.indexOf("day time 18200,"));
        String after = out.substring(out.indexOf("day time 18200,"));
        assertTrue(before.contains("[幻觉] 你的视线模糊了..."), out);
        assertTrue(before.matches("(?s).*(verity:verity|minecraft:drowned) at [^\n]* invisible \\{Invulnerable:1b.*"), out);
        assertFalse(after.contains(" invisible "), out);
        // The phantoms leave the player's own Verity where it was.
        assertTrue(after.matches("(?s).*\nverity:verity at [^\n]*Stage:[01],.*"), out);
    }

    @Test
    void stageOneWhispersEveryThousandTicks(@TempDir Path world) throws Exception {
        // One tick of lava turns the Verity to stage 1, and 10 + 1 + 988 puts the day time at 999
        // when :status runs.
        String out = Console.run(world, ":join", ":fill -2 66 -2 2 66 2 minecraft:stone", "/verity summon", ":tick 10",
                ":fill 0 64 0 0 64 0 minecraft:lava", ":tick 1", ":fill 0 64 0 0 64 0 minecraft:air", ":tick 988", ":status",
                ":tick 1", ":quit");

        String before = out.substring(0, out.indexOf("day time 999,"));
        assertFalse(before.contains("[Whisper] "), out);
        assertTrue(out.substring(out.indexOf("day time 999,")).contains("[Whisper] ..."), out);
        // Exactly one whisper in the whole session: none up to 999 and one after the next tick.
        assertEquals(1, Console.count(out, "[Whisper] "), out);
    }
}
