/*
 * Chat window that keeps a running list of lines, starting with DialogueManager's welcome message.
 * Each send adds the player's trimmed text and then the manager's reply. The shared
 * DialogueManager decides the reply and the angry state. The screen only copies isAngry() after
 * each reply, to colour that reply red and show a warning heading. The send button and Enter both
 * call sendMessage, and every render redraws all stored lines.
 */
package com.seltenix.verity.client.gui;

import com.seltenix.verity.dialogue.DialogueManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.lwjgl.glfw.GLFW;

/**
 * 功能Verity 聊天界面（简洁版）
 */
public class ChatScreen extends Screen {

    private EditBox inputField;
    /**
     * Nothing removes entries, so the history lasts as long as this screen; a new ChatScreen
     * starts over with only the welcome line.
     */
    private List<Component> messages = new ArrayList<>();
    private DialogueManager dialogueManager;
    /**
     * Reflects the manager only as of the last send, so it stays false until a message is sent,
     * even if the manager is already angry.
     */
    private boolean isAngry = false;

    public ChatScreen() {
        super(Component.m_237113_("Verity"));
        this.dialogueManager = DialogueManager.getInstance();
        this.messages.add(Component.m_237113_("Verity: " + dialogueManager.getWelcomeMessage()));
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // The field is 280 wide and starts 140 left of centre, so it spans centre ±140; the send
        // button sits 5 past its right edge, at centerX + 145.
        inputField = new EditBox(this.f_96547_, centerX - 140, centerY + 100, 280, 20,
                Component.m_237113_("输入消息"));
        inputField.m_94199_(256);
        inputField.m_94151_(s -> {});
        inputField.m_93692_(true);
        this.m_7787_(inputField);

        this.m_142416_(Button.m_253074_(
                Component.m_237113_("发送"),
                button -> sendMessage()
        ).m_252794_(centerX + 145, centerY + 100).m_253046_(60, 20).m_253136_());

        this.m_142416_(Button.m_253074_(
                Component.m_237113_("关闭"),
                button -> this.m_7379_()
        ).m_252794_(centerX - 30, centerY + 130).m_253046_(60, 20).m_253136_());
    }

    private void sendMessage() {
        // Whitespace-only input returns early, without clearing the field or asking the manager.
        String input = inputField.m_94155_().trim();
        if (input.isEmpty()) return;

        messages.add(Component.m_237113_("你: " + input));
        inputField.m_94144_("");

        // isAngry is read after getResponse, so it reflects the state that this reply produced.
        String response = dialogueManager.getResponse(input);
        isAngry = dialogueManager.isAngry();
        Component responseComponent;
        if (isAngry) {
            // §c turns the whole line red, including the speaker prefix, and §r resets formatting
            // after it.
            responseComponent = Component.m_237113_("§cVerity: " + response + "§r");
        } else {
            responseComponent = Component.m_237113_("Verity: " + response);
        }
        messages.add(responseComponent);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        // Lines run downward 12 apart from 80 above centre, so the 15th wrapped line lands at
        // centerY + 100, the field's row.
        int startY = centerY - 80;

        for (Component msg : messages) {
            // Each message is wrapped to 280, the field's width, and each wrapped piece is centred
            // on its own width.
            List<FormattedCharSequence> lines = this.f_96547_.m_92923_(msg, 280);
            for (FormattedCharSequence line : lines) {
                int x = centerX - this.f_96547_.m_92724_(line) / 2;
                guiGraphics.m_280648_(this.f_96547_, line, x, startY, 0xFFFFFF);
                startY += 12;
            }
        }

        guiGraphics.m_280653_(this.f_96547_, Component.m_237113_("§lVerity §7- 你的私人游戏助手"), centerX, centerY - 120, 0xFFFFFF);
        if (isAngry) {
            guiGraphics.m_280653_(this.f_96547_, Component.m_237113_("§c⚠ 生气中 ⚠"), centerX, centerY - 105, 0xFF0000);
        }

        // Called last, so the widgets are drawn over the text.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter sends the message and is consumed here.
        if (keyCode == GLFW.GLFW_KEY_ENTER) {
            sendMessage();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

}
