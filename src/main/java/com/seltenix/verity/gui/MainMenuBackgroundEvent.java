/*
 * Client-side Forge event handler that paints the whole title screen opaque black just before it
 * renders, so the screen's own drawing lands on a black base. It acts only when the screen is a
 * TitleScreen and minecraft.f_91073_ is null, which the existing comment ties to no world being
 * loaded. Every other screen or state is left untouched.
 */
package com.seltenix.verity.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 主菜单背景事件处理器
 * 确保主菜单背景为纯黑色
 */
@Mod.EventBusSubscriber(modid = "verity", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class MainMenuBackgroundEvent {
    
    /**
     * 监听屏幕渲染事件，在主菜单渲染前绘制纯黑背景
     */
    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Pre event) {
        // 检查当前屏幕是否是主菜单
        if (event.getScreen() instanceof TitleScreen) {
            Minecraft minecraft = Minecraft.m_91087_();
            
            // 只在没有世界加载时（即真正的主菜单）绘制纯黑背景
            if (minecraft.f_91073_ == null) {
                GuiGraphics guiGraphics = event.getGuiGraphics();
                int width = event.getScreen().f_96543_;
                int height = event.getScreen().f_96544_;
                
                // 绘制纯黑色背景（RGB: 0, 0, 0 - #000000）
                guiGraphics.m_280509_(0, 0, width, height, 0xFF000000);
            }
        }
    }
}
