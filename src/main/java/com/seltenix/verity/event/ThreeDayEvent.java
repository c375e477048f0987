/*
 * Turns a three-day warning into a hunt: on the end phase of each server tick it reads a day count
 * from the first online player's level, records the day on which DialogueManager first reports the
 * warning as given, and three days later spawns one stage-2 VerityEntity near the first listed
 * player. After that attack, each ServerPlayer respawn tries to spawn another stage-2 VerityEntity
 * near that player. On each server-side player tick, every stage-2 VerityEntity in the box from
 * m_82400_(50.0) is pointed at that player. The two static fields are shared by all handlers and
 * all levels, and only reset() returns them to their starting values.
 */
package com.seltenix.verity.event;

import com.seltenix.verity.dialogue.DialogueManager;
import com.seltenix.verity.entity.ModEntities;
import com.seltenix.verity.entity.VerityEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 三天警告事件管理
 * 期限一到自动刷新追捕者
 */
@Mod.EventBusSubscriber(modid = "verity")
public class ThreeDayEvent {
    /**
     * -1 means no warning day has been recorded yet; it is set at most once per reset, to the day
     * count of the tick on which the warning flag is first seen.
     */
    private static long warningDay = -1;
    /**
     * Latches true on the first attack, so the timed hunter spawns only once per reset and later
     * respawns spawn extra hunters.
     */
    private static boolean hasAttacked = false;
    
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.side.isClient()) return;
        if (event.phase != TickEvent.Phase.END) return;
        
        // 取第一个在线玩家所在的层级
        Level level = null;
        // Only the first player in the list is used; with nobody online, level stays null and no
        // check happens on that tick.
        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
            level = player.m_9236_();
            break;
        }
        if (level == null || level.m_5776_()) return;
        
        // Integer division by 24000L: a value of 72000 from m_46468_ gives day 3, and 71999 gives
        // day 2.
        long currentDay = level.m_46468_() / 24000L;
        
        // 检查警告数据
        if (DialogueManager.getInstance().isThreeDayWarningGiven() && warningDay == -1) {
            // Recorded only while warningDay is still -1, so later ticks keep the first day seen.
            warningDay = currentDay;
        }
        
        // 检查是否应该触发追捕
        if (warningDay >= 0 && currentDay >= warningDay + 3 && !hasAttacked) {
            // Set before spawning, so the attack counts as done even if spawnHunter returns early.
            hasAttacked = true;
            spawnHunter(level);
        }
    }
    
    private static void spawnHunter(Level level) {
        List<ServerPlayer> players = level.m_7654_().m_6846_().m_11314_();
        if (players.isEmpty()) return;
        
        ServerPlayer player = players.get(0);
        // If m_188503_(20) yields 0 to 19, the X and Z offsets run from -10 to 9.
        BlockPos spawnPos = player.m_20183_().m_7918_(
            level.m_213780_().m_188503_(20) - 10,
            0,
            level.m_213780_().m_188503_(20) - 10
        );
        
        // 寻找地面
        int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, spawnPos.m_123341_(), spawnPos.m_123343_());
        // Y is replaced by the surface height of that column, so the player's own Y is dropped.
        spawnPos = new BlockPos(spawnPos.m_123341_(), y, spawnPos.m_123343_());
        
        VerityEntity hunter = ModEntities.VERITY.get().m_20615_(level);
        if (hunter != null) {
            // Adding 0.5 puts the hunter at the centre of the block column.
            hunter.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
            hunter.setStage(2); // 进攻状态
            level.m_7967_(hunter);
        }
    }
    
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Only after the timed attack has happened; before that, a respawn spawns nothing.
            if (hasAttacked) {
                // 复活时再次生成一个追捕者
                Level level = player.m_9236_();
                // Narrower spread than spawnHunter: m_188503_(15) - 7 gives -7 to 7 if the draw is
                // 0 to 14.
                BlockPos spawnPos = player.m_20183_().m_7918_(
                    level.m_213780_().m_188503_(15) - 7,
                    0,
                    level.m_213780_().m_188503_(15) - 7
                );
                
                int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, spawnPos.m_123341_(), spawnPos.m_123343_());
                spawnPos = new BlockPos(spawnPos.m_123341_(), y, spawnPos.m_123343_());
                
                VerityEntity hunter = ModEntities.VERITY.get().m_20615_(level);
                if (hunter != null) {
                    hunter.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
                    hunter.setStage(2);
                    level.m_7967_(hunter);
                }
            }
        }
    }
    
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.side.isClient()) return;
        
        Player player = event.player;
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        
        Level level = serverPlayer.m_9236_();
        
        // 检查玩家周围是否有Verity追捕
        List<VerityEntity> verities = level.m_45976_(
            VerityEntity.class,
            new AABB(player.m_20183_()).m_82400_(50.0)
        );
        
        for (VerityEntity verity : verities) {
            // Only stage-2 entities are retargeted; when several players are in range, the last
            // player ticked sets the target.
            if (verity.getStage() == 2) {
                // 确保追捕目标是玩家
                verity.m_6710_(serverPlayer);
            }
        }
    }
    
    // 重置状态
    public static void reset() {
        // Puts both fields back to their initial values, so a new warning starts a fresh three-day
        // count.
        warningDay = -1;
        hasAttacked = false;
    }
}
