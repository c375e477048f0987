/*
 * Acts only when a VerityEntity at stage 2 dies and m_7639_() of the damage source is a Player:
 * where the level's f_46443_ flag is false, it sets GameRules.f_46133_ to true, sends the killer a
 * message, and grants the GODSLAYER advancement if the killer is a ServerPlayer. Deaths at other
 * stages or from non-player sources change nothing.
 */
package com.seltenix.verity.event;

import com.seltenix.verity.achievement.VerityAdvancements;
import com.seltenix.verity.entity.VerityEntity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 神明击杀标记
 * 击杀进攻状态的Verity会开启一条游戏规则并授予成就
 */
@Mod.EventBusSubscriber(modid = "verity")
public class VerityDeathEvent {
    
    // 监听生物死亡事件
    @SubscribeEvent
    public static void onVerityDeath(LivingDeathEvent event) {
        // Every other dying entity is ignored.
        if (!(event.getEntity() instanceof VerityEntity verity)) return;
        
        // 只有进攻状态才可以真正击杀
        if (verity.getStage() != 2) return;
        
        // 检查击杀者
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        
        // Stops when f_46443_ is set, so the rule change and the message happen only where the
        // flag is false.
        if (player.m_9236_().f_46443_) return;
        
        // 开启游戏规则
        player.m_9236_().m_46469_()
            .m_46170_(GameRules.f_46133_)
            .m_46246_(true, player.m_9236_().m_7654_());
        
        // 发送消息给击杀者
        player.m_213846_(
            Component.m_237113_("§c[Verity] §7You have become a godslayer...")
        );
        
        // 授予成就
        if (player instanceof ServerPlayer serverPlayer) {
            // Only a ServerPlayer killer gets the advancement; the game rule has already been set
            // either way.
            VerityAdvancements.grantAdvancement(serverPlayer, VerityAdvancements.GODSLAYER);
        }
    }
}
