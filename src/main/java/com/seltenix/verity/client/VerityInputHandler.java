/*
 * Opens the Verity chat screen when the V key is released on the client. It acts only while a
 * local player exists.
 */
package com.seltenix.verity.client;

import com.seltenix.verity.client.gui.ChatScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * 功能按键事件处理器（用于触发聊天界面）
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "verity")
class VerityInputHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // 松开按键 V 时打开聊天
        if (event.getKey() == GLFW.GLFW_KEY_V && event.getAction() == GLFW.GLFW_RELEASE) {
            Minecraft minecraft = Minecraft.m_91087_();
            // The screen opens only when f_91080_ is null and f_91074_ is set, so nothing happens
            // before a player exists.
            if (minecraft.f_91080_ == null && minecraft.f_91074_ != null) {
                minecraft.m_91152_(new ChatScreen());
            }
        }
    }

}
