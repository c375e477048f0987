/*
 * Sends 150 angry chats so the randomly chosen warning line is all but sure to appear. It then
 * passes three days at once and respawns, expecting stage-2 hunters near the player.
 */
package com.seltenix.verity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J8: an angry Verity's warning brings a hunter three days later, and one more after each respawn. */
class HunterTest {

    @Test
    void warningBringsAHunterAndRespawnAnother(@TempDir Path world) throws Exception {
        List<String> lines = new ArrayList<>(List.of(":join", "/verity summon"));
        // The warning is one of 13 angry lines, picked at random once the anger is at its height.
        lines.addAll(Collections.nCopies(150, "verity 其他人"));
        // 72000 ticks is three days of 24000.
        lines.addAll(List.of(":tick 72000", ":entities", ":respawn", ":entities", ":quit"));
        String out = Console.run(world, lines.toArray(String[]::new));

        assertTrue(out.contains("[Verity] 三天之后会有东西来找你..."), out);
        List<Console.Entity> verities = Console.entities(out, "verity:verity");
        // The first listing holds one hunter and the listing after the respawn holds two, the old
        // one and the new one, three in all.
        assertEquals(3, verities.size(), out);
        for (Console.Entity hunter : verities) {
            assertTrue(hunter.rest().contains(",Stage:2,"), out);
            // Each hunter is placed up to 10 blocks off the player on x and on z.
            assertTrue(Math.abs(hunter.x() - 0.5) <= 10 && Math.abs(hunter.z() - 0.5) <= 10, out);
        }
        // The first hunter stands on the surface, and the stage-0 Verity that warned is gone.
        assertEquals(64.0, verities.get(0).y());
    }
}
