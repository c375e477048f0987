/*
 * Places one VERITY_BOX block near the world spawn the first time a player logs in to a world, and
 * records that with an empty flag file in the world's save directory. findValidPosition draws
 * random columns within 10 blocks of spawn and returns the first air position that sits above a
 * block passing m_280296_(). After 100 failed tries it falls back to two blocks above spawn. The
 * flag file, not player data, decides whether a box is placed, so once the file exists every later
 * login skips this.
 */
package com.seltenix.verity.event;

import com.seltenix.verity.block.ModBlocks;

import java.io.File;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 初始箱子生成事件
 * 玩家第一次登录世界时，在出生点附近刷新一个Verity箱子
 */
@Mod.EventBusSubscriber(modid = "verity", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VerityBoxSpawnEvent {
    
    /**
     * Name of the marker file created in the directory from LevelResource.f_78182_; only its
     * presence is checked.
     */
    private static final String BOX_SPAWNED_FLAG = "verity_box_spawned";
    
    @SubscribeEvent
    public static void onPlayerJoinWorld(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        if (!(player.m_9236_() instanceof ServerLevel level)) return;
        
        // 检查是否已经刷新过箱子
        File worldDir = level.m_7654_().m_129843_(LevelResource.f_78182_).toFile();
        File flagFile = new File(worldDir, BOX_SPAWNED_FLAG);
        
        // Once the file exists, nothing is placed or sent; deleting it makes the next login place
        // another box.
        if (flagFile.exists()) {
            return; // 已经刷新过了
        }
        
        // 获取出生点
        BlockPos spawnPos = level.m_220360_();
        
        // 找到附近的一个合适位置（地面上空气方块）
        BlockPos boxPos = findValidPosition(level, spawnPos);
        
        if (boxPos != null) {
            // 放置箱子
            BlockState boxState = ModBlocks.VERITY_BOX.get().m_49966_();
            level.m_46597_(boxPos, boxState);
            
            // 创建标记文件
            try {
                // If creating the file fails, the stack trace is printed and the box stays placed,
                // so a later login can place another one.
                flagFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // 发送消息给玩家
            player.m_213846_(Component.m_237113_("§6[Verity] §7I left something for you at spawn..."));
            // Reports the exact position chosen, which can be the fallback spot above spawn.
            player.m_213846_(Component.m_237113_("§6[Verity] §7箱子坐标: X=" + boxPos.m_123341_() + ", Y=" + boxPos.m_123342_() + ", Z=" + boxPos.m_123343_()));
        }
    }
    
    /**
     * 寻找有效的放置位置
     */
    private static BlockPos findValidPosition(ServerLevel level, BlockPos startPos) {
        // 在出生点周围10格内寻找
        int maxAttempts = 100;
        // Up to 100 independent draws, so the same column can be tried more than once.
        for (int i = 0; i < maxAttempts; i++) {
            // m_188503_(21) - 10 spans -10 to 10 if the draw is 0 to 20.
            int x = startPos.m_123341_() + level.m_213780_().m_188503_(21) - 10;
            int z = startPos.m_123343_() + level.m_213780_().m_188503_(21) - 10;
            
            // 找到地面
            // The heightmap result is already the first air block above the ground, so it is the
            // candidate spot.
            BlockPos abovePos = level.m_5452_(
                    Heightmap.Types.WORLD_SURFACE,
                    new BlockPos(x, 0, z)
            );
            
            // 检查是否是空气
            if (level.m_46859_(abovePos)) {
                // 检查下方是实心方块
                BlockState below = level.m_8055_(abovePos.m_7495_());
                // Both checks must pass; a candidate above a block that fails m_280296_() is
                // dropped and another column is drawn.
                if (below.m_280296_()) {
                    return abovePos;
                }
            }
        }
        
        // 如果找不到，放在出生点上方
        return startPos.m_6630_(2);
    }
}
