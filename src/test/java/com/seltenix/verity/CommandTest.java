/*
 * Runs /verity bare, with help, with about and with an unknown word, matching the printed text. It
 * also checks that summon gives a stage-0 Verity, while guai leaves only a stage-2 one and
 * switches the player to adventure mode.
 */
package com.seltenix.verity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J2 and J3: the /verity command. */
class CommandTest {

    @Test
    void hintHelpAboutAndUnknownSubcommand(@TempDir Path world) throws Exception {
        String out = Console.run(world, ":join", "/verity", "/verity help", "/verity about", "/verity nothing", ":quit");

        assertTrue(out.contains("使用 /verity help 查看帮助"), out);
        assertTrue(out.contains("Verity 命令帮助:\n/verity help - 显示帮助信息\n/verity about - 关于Verity\n"), out);
        assertTrue(out.contains("Verity - 你的私人游戏助手\n版本: 1.2.1\n"), out);
        // The unknown word is rejected with the command parser's standard message, not with
        // Verity's own text.
        assertTrue(out.contains("Unknown or incomplete command"), out);
    }

    @Test
    void summonGivesStageZeroAndGuaiStageTwo(@TempDir Path world) throws Exception {
        String out = Console.run(world, ":join", "/verity summon", ":entities", "/verity guai", ":entities", ":status", ":quit");

        List<Console.Entity> verities = Console.entities(out, "verity:verity");
        // Each :entities lists one Verity: the first after summon, the second after guai.
        assertEquals(2, verities.size(), out);
        // Summon and guai both place their Verity at y 66.
        assertEquals(66.0, verities.get(0).y());
        assertTrue(verities.get(0).rest().contains(",Stage:0,"), out);
        // The stage-0 Verity within 100 blocks vanished; only the stage-2 one is left.
        assertEquals(66.0, verities.get(1).y());
        assertTrue(verities.get(1).rest().contains(",Stage:2,"), out);
        assertTrue(out.contains("game mode ADVENTURE"), out);
    }
}
