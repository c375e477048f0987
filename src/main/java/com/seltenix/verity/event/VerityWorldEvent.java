/*
 * Tells one player where the nearest VERITY_BOX block is, on the first login handled after the
 * server starts. It samples columns every 8 blocks within 100 of the origin and checks up to 10
 * blocks above and below each column's surface. It then picks the found position closest to the
 * player and sends its coordinates, a compass direction and a truncated distance. With no box
 * found, it sends a hint to summon one. The static flag ties the message to a server run, not to a
 * player or a world.
 */
package com.seltenix.verity.event;

import com.seltenix.verity.block.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 世界事件监听器
 * 用于显示初始箱子坐标
 */
@Mod.EventBusSubscriber(modid = "verity")
public class VerityWorldEvent {
    
    /**
     * Static and cleared after the first login is handled, and set again when the server stops.
     * Only one login per server run gets these messages.
     */
    private static boolean firstTimeMessage = true;

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // Re-arms the message for the next server start in the same process.
        firstTimeMessage = true;
    }
    
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        
        // 第一次登录时发送消息
        if (firstTimeMessage) {
            // 找到初始箱子
            Level level = player.m_9236_();
            // The search is centred on the origin, not the player, so a distant player still gets
            // a box near 0,0 or the not-found message.
            List<BlockPos> boxes = findVerityBoxes(level);
            
            if (!boxes.isEmpty()) {
                BlockPos nearest = findNearest(player, boxes);
                
                // 计算方向
                int dx = nearest.m_123341_() - (int)player.m_20185_();
                int dz = nearest.m_123343_() - (int)player.m_20189_();
                
                player.m_213846_(Component.m_237113_(
                    "§6[Verity] §7初始箱子坐标: X=" + nearest.m_123341_() + ", Y=" + nearest.m_123342_() + ", Z=" + nearest.m_123343_()));
                // With dx 30 and dz -40, the direction is 北 because |dz| is larger, and the
                // distance shows 50.
                player.m_213846_(Component.m_237113_(
                    "§6[Verity] §7方向: " + getDirection(dx, dz) + " (距离约" + (int)Math.sqrt(dx*dx + dz*dz) + "格)"));
            } else {
                player.m_213846_(Component.m_237113_(
                    "§6[Verity] §7找不到初始箱子，请使用 /verity summon 召唤"));
            }
            
            // Cleared whether or not a box was found, so later logins in this run get no message.
            firstTimeMessage = false;
        }
    }
    
    /**
     * 在区域内寻找Verity箱子
     */
    private static List<BlockPos> findVerityBoxes(Level level) {
        List<BlockPos> boxes = new ArrayList<>();
        Block verityBox = ModBlocks.VERITY_BOX.get();
        
        // 在原点附近每隔8格搜索
        int searchRadius = 100;
        // Steps of 8 from -100 give 26 sample values per axis (-100, -92, …, 100), 676 columns in
        // all; a box between sampled columns is not found.
        for (int x = -searchRadius; x <= searchRadius; x += 8) {
            for (int z = -searchRadius; z <= searchRadius; z += 8) {
                // The surface Y of each column sets a window ten blocks each way, clamped to 0
                // through 255: a surface of 5 gives 0 to 15, and a surface of 270 gives 260 to
                // 255, an empty range.
                BlockPos surfacePos = level.m_5452_(
                    Heightmap.Types.WORLD_SURFACE,
                    new BlockPos(x, 0, z)
                );
                
                // 检查地表上下10格
                for (int y = Math.max(0, surfacePos.m_123342_() - 10); 
                     y <= Math.min(255, surfacePos.m_123342_() + 10); y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (level.m_8055_(pos).m_60713_(verityBox)) {
                        boxes.add(pos);
                        // Stops at the lowest match, so each column adds at most one position.
                        break; // 每个列只找一个
                    }
                }
            }
        }
        
        return boxes;
    }
    
    /**
     * 找到最近的位置
     */
    private static BlockPos findNearest(ServerPlayer player, List<BlockPos> positions) {
        // Needs a non-empty list; the caller checks isEmpty before calling.
        BlockPos nearest = positions.get(0);
        double minDist = Double.MAX_VALUE;
        
        for (BlockPos pos : positions) {
            // Compares m_203193_ against the player's exact position; when boxes are equally
            // close, the first one in the list is kept.
            double dist = pos.m_203193_(player.m_20182_());
            if (dist < minDist) {
                minDist = dist;
                nearest = pos;
            }
        }
        
        return nearest;
    }
    
    /**
     * 获取方向描述
     */
    private static String getDirection(int dx, int dz) {
        // The larger offset picks the axis and a tie goes to the Z branch, so dx 5, dz 5 gives 南,
        // and dx 0, dz 0 gives 北.
        if (Math.abs(dx) > Math.abs(dz)) {
            return dx > 0 ? "东" : "西";
        } else {
            return dz > 0 ? "南" : "北";
        }
    }
}
