/*
 * Runs scripted chat sessions and matches the printed lines. Lines starting with "verity" go to
 * Verity and are never echoed as player chat, while other lines stay ordinary chat. Item requests
 * fill the inventory, and structure questions get an answer only once a structure has been placed.
 */
package com.seltenix.verity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J4, J5 and J6: talking to Verity in chat. */
class ChatTest {

    @Test
    void prefixedLinesReachVerityAndOthersStayChat(@TempDir Path world) throws Exception {
        String out = Console.run(world, ":join", "/verity summon", "verity 你好", "hello world", "enderman",
                ":tp 100 64 100", "verity 你好", ":quit");

        // Requires the summon message, then exactly one Verity reply, then the player's plain
        // line, on consecutive lines.
        assertTrue(out.matches("(?s).*Verity 已召唤！[^\n]*\n\\[Verity] [^\n]+\n<Player> hello world\n.*"), out);
        assertFalse(out.contains("<Player> verity"), out);
        // A plain line that names a mob still draws a Verity remark, printed before the player's
        // own chat line.
        assertTrue(out.contains("[Verity] 末影人？mob....\n<Player> enderman\n"), out);
        // After the teleport to 100,64,100, the second greeting finds no Verity nearby.
        assertTrue(out.contains("[Verity] Verity 不在附近！"), out);
    }

    @Test
    void askingForApplesGivesThem(@TempDir Path world) throws Exception {
        String out = Console.run(world, ":join", "/verity summon", "verity 给我3个苹果", "verity 给我TNT",
                "verity 给我一个附魔金苹果", ":status", ":quit");

        assertTrue(out.contains("[Verity] 好的，给你 3个苹果！\n[Verity] 已获得 3个苹果！"), out);
        // The longest name in the line wins, and names are matched whatever their case.
        assertTrue(out.contains("0: 3 minecraft:apple; 1: 1 minecraft:tnt; 2: 1 minecraft:enchanted_golden_apple"), out);
    }

    @Test
    void structureIsFoundOnlyOncePlaced(@TempDir Path world) throws Exception {
        String out = Console.run(world, ":join", "/verity summon", "verity 村庄在哪",
                ":structure minecraft:village 100 -40", "verity 村庄在哪", ":quit");

        assertTrue(out.contains("[Verity] 在附近找不到村庄"), out);
        // The distance is hypot(100, 40) ≈ 107.7, printed as 107, and the positive x of 100 gives
        // east.
        assertTrue(out.contains("[Verity] 最近的村庄在: X=100, Z=-40，方向东，距离约107格"), out);
    }
}
