/*
 * Draws a sanity bar and tinted overlays after the GUI each frame, using the local player's sanity
 * capability. The fill length and colour follow the value. A dark layer is added below 50 and a
 * red one below 20. triggerFlash starts a two-step flash, which the render pass advances once per
 * frame through static state.
 */
package com.seltenix.verity.client.gui;

import com.seltenix.verity.capability.CapabilityRegistry;
import com.seltenix.verity.capability.IPlayerSanity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 功能理智系统HUD渲染器
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "verity")
public class SanityHUD {

    private static final int BAR_WIDTH = 100;
    private static final int BAR_HEIGHT = 10;
    private static final int X_OFFSET = 20;
    private static final int Y_OFFSET = 20;

    /**
     * Counted per rendered frame, so the flash's length in seconds depends on the frame rate.
     */
    private static int flashTimer = 0;
    private static boolean isFlashing = false;

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiEvent.Post event) {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        if (player == null) return;

        GuiGraphics guiGraphics = event.getGuiGraphics();

        player.getCapability(CapabilityRegistry.SANITY_CAPABILITY).ifPresent(sanity -> {
            renderSanityBar(guiGraphics, sanity);
            renderLowSanityEffects(guiGraphics, sanity);
        });
    }

    private static void renderSanityBar(GuiGraphics guiGraphics, IPlayerSanity sanity) {
        int currentSanity = sanity.getSanity();
        int x = X_OFFSET;
        int y = Y_OFFSET;
        int barColor = getBarColor(currentSanity);

        guiGraphics.m_280509_(x, y, x + BAR_WIDTH, y + BAR_HEIGHT, 0xFF2E2E2E);
        // The fill scales by value/100, so 50 fills 50 of the 100 pixels.
        int barLength = (int) (BAR_WIDTH * ((float) currentSanity / 100));
        // barColor carries no alpha, so 0xFF000000 is ORed in to make the fill opaque.
        guiGraphics.m_280509_(x, y, x + barLength, y + BAR_HEIGHT, 0xFF000000 | barColor);

        guiGraphics.m_280488_(Minecraft.m_91087_().f_91062_, "Sanity: " + currentSanity,
                x, y - 12, barColor);
    }

    private static void renderLowSanityEffects(GuiGraphics guiGraphics, IPlayerSanity sanity) {
        int currentSanity = sanity.getSanity();

        if (currentSanity < 50) {
            // Alpha rises from 0 at 50 to 0.3 at 0; at 25 it is (int)(0.15*255) = 38, over black.
            float darkness = (50 - currentSanity) / 50.0f * 0.3f;
            guiGraphics.m_280509_(0, 0,
                    Minecraft.m_91087_().m_91268_().m_85441_(),
                    Minecraft.m_91087_().m_91268_().m_85442_(),
                    ((int) (darkness * 255)) << 24);
        }

        if (currentSanity < 20) {
            // Stacks on the dark layer; at 10 the alpha is (int)(0.2*255) = 51, over 0xFF0000.
            float redOverlay = (20 - currentSanity) / 20.0f * 0.4f;
            guiGraphics.m_280509_(0, 0,
                    Minecraft.m_91087_().m_91268_().m_85441_(),
                    Minecraft.m_91087_().m_91268_().m_85442_(),
                    ((int) (redOverlay * 255)) << 24 | 0xFF0000);
        }

        // Runs only when the capability is present, because the method is called from inside
        // ifPresent.
        if (isFlashing) {
            // Frames 1–4 after a trigger draw alpha 0xC8 black, frames 5–9 draw the weaker 0x64
            // layer, and frame 10 clears the flag and draws nothing.
            flashTimer++;
            if (flashTimer < 5) {
                guiGraphics.m_280509_(0, 0,
                        Minecraft.m_91087_().m_91268_().m_85441_(),
                        Minecraft.m_91087_().m_91268_().m_85442_(),
                        0xC8000000);
            } else if (flashTimer < 10) {
                guiGraphics.m_280509_(0, 0,
                        Minecraft.m_91087_().m_91268_().m_85441_(),
                        Minecraft.m_91087_().m_91268_().m_85442_(),
                        0x64320000);
            } else {
                isFlashing = false;
                flashTimer = 0;
            }
        }
    }

    private static int getBarColor(int sanity) {
        if (sanity >= 50) {
            int green = 200;
            // Red falls 4 per point above 50: 50 gives 200 and 100 gives 0, leaving green 200 and
            // blue 0x32.
            int red = 200 - (sanity - 50) * 4;
            return red << 16 | green << 8 | 0x32;
        } else if (sanity >= 20) {
            // Gray runs from 60 at 20 to 147 at 49.
            int gray = (int) (150 * (sanity / 50.0f));
            return gray << 16 | gray << 8 | gray;
        } else {
            int red = 255;
            // Red stays 255 while green and blue shrink toward 0; 10 gives 50.
            int green = (int) (100 * (sanity / 20.0f));
            return red << 16 | green << 8 | green;
        }
    }

    /**
     * Restarts from the first frame even if a flash is already running.
     */
    public static void triggerFlash() {
        isFlashing = true;
        flashTimer = 0;
    }

}
