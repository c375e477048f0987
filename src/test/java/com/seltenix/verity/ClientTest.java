/*
 * Drives the client through scripted sessions and checks two things: the draw reports it prints
 * (text with position and colour) and pixels read back from screenshots. It covers the black title
 * screen, the sanity bar's value and colour, and the screen tint as sanity falls. It also covers
 * the chat screen's replies and anger banner, and Verity's texture and size by stage. pixel reads
 * each PNG from disk, so it is called only after the session that wrote the file has ended.
 */
package com.seltenix.verity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J18, J20, J21 and J22: the sanity HUD, the chat screen, the title screen and Verity's rendering. */
class ClientTest {

    /**
     * Returns packed ARGB with alpha in the top byte, so opaque black reads as 0xFF000000.
     */
    private static int pixel(Path png, int x, int y) throws Exception {
        BufferedImage image = ImageIO.read(png.toFile());
        return image.getRGB(x, y);
    }

    @Test
    void titleScreenIsBlack(@TempDir Path dir) throws Exception {
        Console.run(dir.resolve("world"), ":screenshot " + dir.resolve("title.png"), ":quit");

        // The top-left pixel must be fully opaque black.
        assertEquals(0xFF000000, pixel(dir.resolve("title.png"), 0, 0));
    }

    @Test
    void sanityBarShowsTheValueInItsBandAndVeilsBelowFiftyAndTwenty(@TempDir Path dir) throws Exception {
        // After the stone layer at y 66 and the long tick, sanity reads 39, and 60 more ticks
        // bring it to 0, as the asserted texts below show.
        String out = Console.run(dir.resolve("world"), ":join", ":screenshot " + dir.resolve("full.png"),
                ":fill -2 66 -2 2 66 2 minecraft:stone", ":tick 13060", ":screenshot " + dir.resolve("low.png"),
                ":tick 60", ":screenshot " + dir.resolve("zero.png"), ":quit");

        assertTrue(out.contains("text \"Sanity: 100\" at 20,8 colour #00C832"), out);
        // This pixel must carry exactly the green reported for the text at sanity 100.
        assertEquals(0xFF00C832, pixel(dir.resolve("full.png"), 21, 21));
        // 39 lies in the gray band: (int) (150 * (39 / 50.0f)) = 116.
        assertTrue(out.contains("text \"Sanity: 39\" at 20,8 colour #747474"), out);
        int full = pixel(dir.resolve("full.png"), 0, 0);
        int low = pixel(dir.resolve("low.png"), 0, 0);
        int zero = pixel(dir.resolve("zero.png"), 0, 0);
        // The masks pull out single channels: & 0xFF is blue and >> 8 & 0xFF is green. At 39, the
        // corner must be darker in both than at 100.
        assertTrue((low & 0xFF) < (full & 0xFF) && (low >> 8 & 0xFF) < (full >> 8 & 0xFF), Integer.toHexString(low));
        assertTrue(out.contains("text \"Sanity: 0\""), out);
        // >> 16 & 0xFF is red, so at 0 the corner must be redder and less blue than at 39, a
        // second change of tint below the lower threshold.
        assertTrue((zero >> 16 & 0xFF) > (low >> 16 & 0xFF) && (zero & 0xFF) < (low & 0xFF), Integer.toHexString(zero));
    }

    @Test
    void chatScreenTalksAndShowsAnger(@TempDir Path dir) throws Exception {
        // The three screenshots act as markers that split the output into calm, angry and closed
        // sections.
        String out = Console.run(dir.resolve("world"), ":join", ":key 86", ":type 你好", ":key 257", ":key 257",
                ":screenshot " + dir.resolve("calm.png"), ":type 其他人", ":click 发送", ":screenshot " + dir.resolve("angry.png"),
                ":click 关闭", ":screenshot " + dir.resolve("closed.png"), ":quit");

        // Each section runs from one screenshot marker to the next, so text drawn after a later
        // action cannot satisfy an earlier check.
        String calm = out.substring(out.indexOf("Screenshot " + dir.resolve("calm.png")), out.indexOf("Screenshot " + dir.resolve("angry.png")));
        assertTrue(calm.contains("text \"Verity: 你好，我是verity，你的私人游戏助手。尽管问我任何事，我无所不知！\""), calm);
        // The player's line must be followed directly by one Verity reply and then the title line
        // starting "Verity - ".
        assertTrue(calm.matches("(?s).*text \"你: 你好\"[^\n]*\ntext \"Verity: [^\"]+\"[^\n]*\ntext \"Verity - .*"), calm);
        assertFalse(calm.contains("生气中"), calm);
        String angry = out.substring(out.indexOf("Screenshot " + dir.resolve("angry.png")), out.indexOf("Screenshot " + dir.resolve("closed.png")));
        assertTrue(angry.contains("text \"你: 其他人\""), angry);
        assertTrue(angry.contains("text \"⚠ 生气中 ⚠\" at 196,15 colour #FF0000"), angry);
        // Once the screen is closed, no Verity line may be drawn at all.
        assertFalse(out.substring(out.indexOf("Screenshot " + dir.resolve("closed.png"))).contains("Verity: "), out);
    }

    @Test
    void verityRendersByStage(@TempDir Path dir) throws Exception {
        String out = Console.run(dir.resolve("world"), ":join", "/verity summon", ":tick 10", ":render", ":tp 20.5 64 0.5",
                "/verity guai", ":render", ":quit");

        // Keeps only the render report lines for the Verity entity.
        List<String> lines = out.lines().filter(l -> l.startsWith("verity:verity texture")).toList();
        // Stage 0 uses its own texture and a uniform size of 0.67 on all three axes.
        assertTrue(lines.get(0).contains(" verity:textures/entity/verity_stage_0.png ") && lines.get(0).endsWith(" size 0.67 0.67 0.67"), out);
        // After the teleport and /verity guai, some report must use the monster texture;
        // orElseThrow fails the test if none does.
        String monster = lines.stream().filter(l -> l.contains("verity_monster.png")).findFirst().orElseThrow();
        // The 46-pixel enderman model, 12 pixels wide, scaled 1.5 across and 2 up.
        assertTrue(monster.matches(".* size 1\\.13 5\\.75 \\S+"), monster);
    }
}
