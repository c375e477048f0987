/*
 * Calls the dialogue singleton directly, with no game running, to pin down its rules. Anger begins
 * on a trigger phrase and ends only on an apology, some phrases get fixed answers, and oversized
 * item counts fall back to one.
 */
package com.seltenix.verity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seltenix.verity.dialogue.DialogueManager;

import org.junit.jupiter.api.Test;

/** The rules of the dialogue the chat jobs rest on. */
class DialogueManagerTest {

    @Test
    void angerLastsUntilAnApology() {
        DialogueManager dialogue = DialogueManager.getInstance();
        dialogue.getResponse("其他人");
        assertTrue(dialogue.isAngry());
        // While angry, even an item request is answered in anger and gives nothing.
        dialogue.getResponse("给我3个苹果");
        // A null last item shows the request was not recorded while angry.
        assertNull(dialogue.getLastRequestedItem());
        assertTrue(dialogue.isAngry());
        dialogue.getResponse("对不起");
        assertFalse(dialogue.isAngry());
    }

    @Test
    void theGameNameAndStoppingMusicGetTheirOwnAnswers() {
        DialogueManager dialogue = DialogueManager.getInstance();
        assertEquals("僵尸属于亡灵类别", dialogue.getResponse("我的世界里的僵尸是什么"));
        assertEquals("音乐已停止播放", dialogue.getResponse("停止音乐"));
    }

    @Test
    void itemCountsAboveSixtyFourFallBackToOne() {
        DialogueManager dialogue = DialogueManager.getInstance();
        // 100 exceeds 64, so both the reply and the stored count fall back to 1.
        assertEquals("好的，给你 1个苹果！", dialogue.getResponse("给我100个苹果"));
        assertEquals("苹果", dialogue.getLastRequestedItem());
        assertEquals(1, dialogue.getLastRequestedCount());
        // The stored item name maps to a namespaced item id.
        assertEquals("minecraft:apple", dialogue.getItemId("苹果"));
    }
}
