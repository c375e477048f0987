/*
 * Draws client-side HUD text for two scripted dialogues and a day counter, timed by a tick counter
 * the class keeps itself. Each client tick increments clientTick, and each network payload records
 * the tick at which its sequence began. The HUD callback divides the elapsed ticks by the script's
 * per-line duration to pick a line, and the day-two dialogue wins over the greeting when both are
 * active. Once the full day-two dialogue length has passed since its trigger, a "Day N" counter
 * appears at the top right. It fades out over a fixed span after the overworld clock reaches day
 * five. All timing state is static and shared by the tick hook, the receivers and the render.
 */
package com.seltenix.client.event;

import com.seltenix.VerityMod;
import com.seltenix.event.DayCycle;
import com.seltenix.event.DayTwoCutscenePayload;
import com.seltenix.event.DayTwoScript;
import com.seltenix.event.GreetingPayload;
import com.seltenix.event.GreetingScript;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public final class DayTwoClientCutscene implements HudElement {

    private static final int WHITE = 0xFFFFFFFF;
    private static final int YELLOW_OUTLINE = 0xFFFFD60A;

    /**
     * Pixel offsets to the eight neighbours, four orthogonal and four diagonal; drawing the text
     * at each in the outline colour and then once on top in the fill colour gives a one-pixel
     * outline.
     */
    private static final int[] OUTLINE_DX = {-1, 1, 0, 0, -1, -1, 1, 1};
    private static final int[] OUTLINE_DY = {0, 0, -1, 1, -1, 1, -1, 1};

    /**
     * Alpha drops by 1/60 per client tick, so 30 ticks into the fade the counter is at half
     * opacity.
     */
    private static final long FADE_DURATION_TICKS = 60L;

    /**
     * Counts client ticks since register; the start fields below use -1 to mean "not running".
     */
    private static long clientTick = 0;
    private static long startTick = -1L;
    private static long greetingStartTick = -1L;
    /**
     * Unlike startTick, the render never clears this, so the day counter keeps working after the
     * dialogue ends.
     */
    private static long dayTwoTriggerTick = -1L;
    private static long fadeStartTick = -1L;

    private DayTwoClientCutscene() {
    }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> clientTick++);

        ClientPlayNetworking.registerGlobalReceiver(DayTwoCutscenePayload.TYPE,
            (payload, context) -> {
                // Both fields get the same tick: startTick is reset when the dialogue runs out,
                // while dayTwoTriggerTick stays for the counter delay.
                startTick = clientTick;
                dayTwoTriggerTick = clientTick;
            });

        ClientPlayNetworking.registerGlobalReceiver(GreetingPayload.TYPE,
            (payload, context) -> greetingStartTick = clientTick);

        HudElementRegistry.addLast(VerityMod.id("day_two_cutscene"), new DayTwoClientCutscene());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft client = Minecraft.getInstance();
        Font font = client.font;

        // The greeting is only consulted when no day-two line is showing.
        String text = currentDayTwoLine();
        if (text == null) {
            text = currentGreetingLine();
        }
        if (text != null) {
            int centerX = client.getWindow().getGuiScaledWidth() / 2;
            int y = client.getWindow().getGuiScaledHeight() / 3;
            drawOutlined(graphics, font, text, centerX, y, YELLOW_OUTLINE);
        }

        drawDayCounter(graphics, font, client);
    }

    /**
     * Example: with 45 ticks per line, 100 elapsed ticks give index 2, the third line; once past
     * the last line startTick is reset, so later frames return null at the first check.
     */
    private static String currentDayTwoLine() {
        if (startTick < 0) return null;
        long elapsed = clientTick - startTick;
        int lineIndex = (int) (elapsed / DayTwoScript.TICKS_PER_LINE);
        if (lineIndex >= DayTwoScript.LINES.length) {
            startTick = -1L;
            return null;
        }
        return DayTwoScript.LINES[lineIndex].text();
    }

    /**
     * With 100 ticks per line and one line, the greeting shows for elapsed ticks 0 to 99.
     */
    private static String currentGreetingLine() {
        if (greetingStartTick < 0) return null;
        long elapsed = clientTick - greetingStartTick;
        int lineIndex = (int) (elapsed / GreetingScript.TICKS_PER_LINE);
        if (lineIndex >= GreetingScript.LINES.length) {
            greetingStartTick = -1L;
            return null;
        }
        return GreetingScript.LINES[lineIndex];
    }

    private static void drawDayCounter(GuiGraphicsExtractor graphics, Font font, Minecraft client) {
        // The counter stays hidden until the whole dialogue has run, 9 lines × 45 = 405 ticks
        // after the trigger.
        if (dayTwoTriggerTick < 0 || clientTick < dayTwoTriggerTick + DayTwoScript.TOTAL_TICKS) {
            return;
        }
        if (client.level == null) return;

        long clockTime = client.level.getOverworldClockTime();
        // The fade start is taken only once and never reset, so after the fade ends the counter
        // stays hidden for the rest of the session.
        if (clockTime >= DayCycle.DAY_FIVE_TICKS && fadeStartTick < 0) {
            fadeStartTick = clientTick;
        }

        float alpha = 1.0f;
        if (fadeStartTick >= 0) {
            long fadeElapsed = clientTick - fadeStartTick;
            alpha = 1.0f - (float) fadeElapsed / FADE_DURATION_TICKS;
            if (alpha <= 0.0f) {
                return;
            }
        }

        // Example: clock 50,000 / 24,000 = 2, plus 1 gives "Day 3".
        long day = clockTime / DayCycle.TICKS_PER_DAY + 1;
        String text = "Day " + day;

        // Example: alpha 0.5 gives round(127.5) = 128 in the top byte of both colours.
        int alphaByte = Math.round(alpha * 255.0f) & 0xFF;
        int fill = (alphaByte << 24) | 0x00FFFFFF;
        int outline = (alphaByte << 24) | 0x00000000;

        int width = font.width(text);
        // Right-aligned with an 8-pixel margin from the window edge.
        int x = client.getWindow().getGuiScaledWidth() - 8 - width;
        int y = 8;

        for (int i = 0; i < OUTLINE_DX.length; i++) {
            graphics.text(font, text, x + OUTLINE_DX[i], y + OUTLINE_DY[i], outline);
        }
        graphics.text(font, text, x, y, fill);
    }

    private static void drawOutlined(GuiGraphicsExtractor graphics, Font font, String text, int centerX, int y, int outlineColor) {
        for (int i = 0; i < OUTLINE_DX.length; i++) {
            graphics.centeredText(font, text, centerX + OUTLINE_DX[i], y + OUTLINE_DY[i], outlineColor);
        }
        graphics.centeredText(font, text, centerX, y, WHITE);
    }
}
