/*
 * Reacts to server chat aimed at a nearby Verity entity, using a case-insensitive "verity " prefix
 * as the sign that a message is addressed to it. onServerChat strips the prefix, finds Verity
 * entities around the sender and uses the first one. An enderman keyword gets a fixed reply even
 * without the prefix; everything else needs it. Prefixed messages are tried as structure requests
 * first, then passed to the DialogueManager singleton, whose last requested item and count
 * giveItemToPlayer reads only after getResponse has run.
 */
package com.seltenix.verity.event;

import com.seltenix.verity.dialogue.DialogueManager;
import com.seltenix.verity.entity.VerityEntity;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "verity")
public class ChatMessageEvent {

    /**
     * The trailing space means the word must be followed by a space, so "Verity hi" matches after
     * lowercasing but "verityhi" is treated as ordinary chat.
     */
    private static final String VERITY_PREFIX = "verity ";

    @SubscribeEvent
    public static void onServerChat(ServerChatEvent event) {
        String message = event.getMessage().getString();

        // 检查是否以 "verity " 开头，如果是则移除前缀
        boolean hasVerityPrefix = message.toLowerCase().startsWith(VERITY_PREFIX);
        // The prefix length is cut from the original text, so "Verity Village" yields "Village"
        // with its case kept; later checks lowercase it again.
        String actualMessage = hasVerityPrefix ? message.substring(VERITY_PREFIX.length()).trim() : message.trim();

        // 如果消息为空（只有 verity 没有内容），忽略
        if (actualMessage.isEmpty()) {
            return;
        }

        Player player = event.getPlayer();
        Level level = player.m_9236_();

        // 查找附近的 Verity 实体
        List<VerityEntity> verities = level.m_45976_(
            VerityEntity.class,
            player.m_20191_().m_82400_(64.0D)
        );

        if (!verities.isEmpty()) {
            // Only the first entity in the search result answers, even when several are in range.
            VerityEntity verity = verities.get(0);

            // 特殊反馈词：无论有无 verity 前缀都触发
            if (actualMessage.toLowerCase().contains("末影人") || actualMessage.toLowerCase().contains("enderman")) {
                verity.sendDialogueToNearbyPlayers("§6[Verity] §7末影人？mob....");
                verity.incrementDialogueCount(); // 特殊反馈也计数
                // Matching is by substring, so unprefixed chat such as "endermen here" also
                // triggers the reply, but only prefixed messages are hidden; plain chat still
                // reaches everyone.
                if (hasVerityPrefix) {
                    event.setCanceled(true); // 隐藏消息
                }
                return; // 不执行其他逻辑
            }

            // 以下逻辑必须有 verity 前缀才触发
            if (!hasVerityPrefix) {
                return;
            }

            // 检测是否是结构请求
            String structureName = detectStructureRequest(actualMessage);
            // Structure keywords win over dialogue, so "verity find a village" goes to
            // findStructure and never reaches DialogueManager.
            if (structureName != null) {
                // 调用Verity的寻找结构方法
                verity.findStructure(structureName);
                verity.incrementDialogueCount(); // 结构寻找也计入对话计数
                event.setCanceled(true); // 隐藏原消息
                return;
            }

            // 获取对话响应
            DialogueManager dialogueManager = DialogueManager.getInstance();
            String response = dialogueManager.getResponse(actualMessage);

            // 发送回复到附近玩家
            verity.sendDialogueToNearbyPlayers("§6[Verity] §7" + response);

            // 增加对话计数
            verity.incrementDialogueCount();

            // 检查是否需要给予物品
            String requestedItem = dialogueManager.getLastRequestedItem();
            // A null name means no item is given; the reply has already been sent, so it appears
            // before any grant message.
            if (requestedItem != null) {
                giveItemToPlayer(player, requestedItem);
            }

            event.setCanceled(true); // 取消消息广播，不在聊天框显示
        } else {
            // 只有在有 verity 前缀但附近没有 Verity 时才提示
            if (hasVerityPrefix) {
                // With no prefix and no Verity nearby, the message is left alone and broadcast
                // normally.
                player.m_213846_(Component.m_237113_("§c[Verity] §7Verity 不在附近！"));
                event.setCanceled(true);
            }
        }
    }

    // 检测结构请求
    private static String detectStructureRequest(String message) {
        // Keywords are tested in order and the first hit wins: "ancient nether city" contains
        // "nether", which is checked before "ancient", so it returns minecraft:nether_fortress.
        // Null means no keyword matched.
        message = message.toLowerCase();

        if (message.contains("村庄") || message.contains("village")) {
            return "minecraft:village";
        }
        if (message.contains("沙漠神殿") || message.contains("pyramid")) {
            return "minecraft:desert_pyramid";
        }
        if (message.contains("丛林神庙") || message.contains("jungle")) {
            return "minecraft:jungle_temple";
        }
        if (message.contains("海底神殿") || message.contains("ocean") || message.contains("monument")) {
            return "minecraft:ocean_monument";
        }
        if (message.contains("地狱堡垒") || message.contains("nether") || message.contains("fortress")) {
            return "minecraft:nether_fortress";
        }
        if (message.contains("末地要塞") || message.contains("stronghold")) {
            return "minecraft:stronghold";
        }
        if (message.contains("林地府邸") || message.contains("mansion")) {
            return "minecraft:woodland_mansion";
        }
        if (message.contains("宝藏") || message.contains("treasure")) {
            return "minecraft:buried_treasure";
        }
        if (message.contains("沉船") || message.contains("ship")) {
            return "minecraft:shipwreck";
        }
        if (message.contains("传送门") || message.contains("portal")) {
            return "minecraft:ruined_portal";
        }
        if (message.contains("堡垒遗迹") || message.contains("bastion")) {
            return "minecraft:bastion_remnant";
        }
        if (message.contains("远古城市") || message.contains("ancient")) {
            return "minecraft:ancient_city";
        }

        return null;
    }

    private static void giveItemToPlayer(Player player, String itemName) {
        DialogueManager dialogueManager = DialogueManager.getInstance();
        String itemId = dialogueManager.getItemId(itemName);
        int count = dialogueManager.getLastRequestedCount();

        // A null id ends the method without any message to the player.
        if (itemId != null) {
            // 从物品注册表获取物品
            ResourceLocation itemLocation = new ResourceLocation(itemId);
            Item item = BuiltInRegistries.f_257033_.m_7745_(itemLocation);
            // The item registry answers unknown ids with air rather than null.
            if (item != null && item != Items.f_41852_) {
                // The stack size is the count from getLastRequestedCount, and the confirmation
                // repeats that number.
                ItemStack itemStack = new ItemStack(item, count);
                player.m_36356_(itemStack);
                player.m_213846_(Component.m_237113_("§a[Verity] §7已获得 " + count + "个" + itemName + "！"));
            } else {
                // The failure text shows the requested name rather than the id, because the id did
                // not map to a usable item.
                player.m_213846_(Component.m_237113_("§c[Verity] §7无法找到物品: " + itemName));
            }
        }
    }
}
