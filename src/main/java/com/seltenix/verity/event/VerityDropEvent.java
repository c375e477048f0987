/*
 * Turns dropped VERITY items into VerityEntity spawns. Every 20th level tick event, it scans the
 * item entities in a box over the level's border area and skips those already flagged
 * VeritySpawned. An endangered item (below y -60, in lava, or on or in the block f_50128_) spawns
 * a stage-1 entity behind the nearest player within 32 blocks, or at the item if no player is that
 * close. An item that has landed safely spawns an entity at its own spot. When a tag is present,
 * the stack's tag is loaded into the new entity, and the persistent VeritySpawned flag keeps an
 * item from being handled twice.
 */
package com.seltenix.verity.event;

import com.seltenix.verity.entity.ModEntities;
import com.seltenix.verity.entity.VerityEntity;
import com.seltenix.verity.item.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 盒子落地刷新逻辑
 * 处于危险位置：在最近玩家身后或物品位置刷新Verity
 * 正常落地：在物品位置刷新Verity
 */
@Mod.EventBusSubscriber(modid = "verity")
public class VerityDropEvent {
    
    /**
     * Counts tick events from all levels together: with three levels ticking, a multiple of 20
     * comes about every 7 server ticks, and only the level whose event hits it is scanned.
     */
    private static int tickCounter = 0;
    
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.side.isClient()) return;
        if (event.phase != TickEvent.Phase.END) return;
        
        tickCounter++;
        // Skips 19 of every 20 calls; with one level at 20 ticks per second, that is one scan per
        // second.
        if (tickCounter % 20 != 0) return; // 每20刻检查一次
        
        // The query box takes its horizontal extent from m_6857_() and spans y -128, where the void
        // removes items, to 320, so an item falling into the void is scanned below y -60.
        Level level = event.level;
        
        // 扫描掉落的物品实体
        List<ItemEntity> items = level.m_45976_(ItemEntity.class, 
            new AABB(level.m_6857_().m_61955_(), -128, level.m_6857_().m_61956_(),
                level.m_6857_().m_61957_(), 320, level.m_6857_().m_61958_())
        );
        
        for (ItemEntity itemEntity : items) {
            ItemStack stack = itemEntity.m_32055_();
            if (stack.m_41720_() != ModItems.VERITY.get()) continue;
            // The flag lives in the item entity's persistent data, so it holds across scans.
            if (itemEntity.getPersistentData().m_128471_("VeritySpawned")) continue; // 已经处理过
            
            // 检测盒子状态
            if (isInDanger(level, itemEntity)) {
                // 标记为已处理
                itemEntity.getPersistentData().m_128379_("VeritySpawned", true);
                
                // 找到最近的玩家
                Player nearestPlayer = findNearestPlayer(level, itemEntity);
                
                // When no player is within 32 blocks, the entity spawns at the item instead.
                if (nearestPlayer != null) {
                    // 在玩家身后刷新
                    spawnBehindPlayer(level, nearestPlayer, stack);
                } else {
                    // 在物品位置刷新
                    spawnAtItemLocation(level, itemEntity, stack);
                }
                
                // 移除物品实体
                itemEntity.m_146870_();
            } else if (itemEntity.m_20096_()) {
                // 正常落地 - 直接刷新Verity实体
                itemEntity.getPersistentData().m_128379_("VeritySpawned", true);
                
                // 在物品位置刷新Verity
                VerityEntity verity = ModEntities.VERITY.get().m_20615_(level);
                // If creation fails, the flag is already set, so the item stays where it is and is
                // not retried.
                if (verity != null) {
                    // Uses the item's position and its m_146908_() yaw with zero pitch; unlike the
                    // endangered paths, no stage is set here.
                    verity.m_7678_(itemEntity.m_20185_(), itemEntity.m_20186_(), itemEntity.m_20189_(), itemEntity.m_146908_(), 0.0F);
                    
                    // 复制NBT数据
                    CompoundTag tag = stack.m_41783_();
                    if (tag != null) {
                        // Loads the stack's tag directly into the entity, so whatever the stack
                        // carries becomes entity data.
                        verity.m_7378_(tag);
                    }
                    
                    level.m_7967_(verity);
                    itemEntity.m_146870_();
                }
            }
        }
    }
    
    /**
     * 检测盒子是否在危险位置
     */
    private static boolean isInDanger(Level level, ItemEntity itemEntity) {
        // 检查是否掉入虚空
        double y = itemEntity.m_20186_();
        // Checked before any block lookup, so an item below -60 counts as endangered wherever it
        // is.
        if (y < -60) return true;
        
        // 检查所在位置
        BlockPos pos = itemEntity.m_20183_();
        BlockState state = level.m_8055_(pos);
        
        // Matches either the block f_49991_ or a fluid state of f_76195_ at the item's own block.
        if (state.m_60713_(Blocks.f_49991_) || state.m_60819_().m_192917_(Fluids.f_76195_)) {
            return true; // 岩浆中
        }
        
        // 检查下方方块
        BlockState belowState = level.m_8055_(pos.m_7495_());
        // The block f_50128_ counts both directly below the item and at its own block.
        if (belowState.m_60713_(Blocks.f_50128_)) {
            return true;
        }
        
        // 检查所在方块
        if (state.m_60713_(Blocks.f_50128_)) {
            return true;
        }
        
        // Also true whenever the entity's own m_20077_() reports so, regardless of the block
        // lookups above.
        if (itemEntity.m_20077_()) {
            return true; // 在岩浆中
        }
        
        return false;
    }
    
    /**
     * 找到32格内最近的玩家
     */
    private static Player findNearestPlayer(Level level, ItemEntity itemEntity) {
        Player nearest = null;
        // Starts at 32, so only a player closer than 32 can be chosen; when distances tie, the
        // earlier player in m_6907_() is kept.
        double minDist = 32.0;
        
        for (Player player : level.m_6907_()) {
            double dist = player.m_20270_(itemEntity);
            if (dist < minDist) {
                minDist = dist;
                nearest = player;
            }
        }
        
        return nearest;
    }
    
    /**
     * 在玩家身后刷新Verity实体
     */
    private static void spawnBehindPlayer(Level level, Player player, ItemStack stack) {
        // 计算玩家面朝方向
        Vec3 lookVec = player.m_20154_();
        
        // 放在玩家身后
        double spawnX = player.m_20185_() - lookVec.f_82479_ * 2.0;
        // Only X and Z step back along the look vector and Y stays at the player's feet, so a
        // player looking straight down gets the entity almost on top of them.
        double spawnY = player.m_20186_();
        // Two blocks back: facing +Z with look vector (0,0,1) from z 10 gives spawnZ 8.
        double spawnZ = player.m_20189_() - lookVec.f_82481_ * 2.0;
        
        VerityEntity verity = ModEntities.VERITY.get().m_20615_(level);
        if (verity != null) {
            // Yaw is turned 180 degrees from the player's.
            verity.m_7678_(spawnX, spawnY, spawnZ, player.m_146908_() + 180.0F, 0.0F);
            
            // 复制NBT数据
            CompoundTag tag = stack.m_41783_();
            if (tag != null) {
                verity.m_7378_(tag);
            }
            
            // 设置阶段
            verity.setStage(1);
            
            // The entity is added to the level before its dialogue line is sent.
            level.m_7967_(verity);
            
            // 发送说话
            verity.sendDialogueToNearbyPlayers("§c[Verity] §f你不能这样！");
        }
    }
    
    /**
     * 在物品位置刷新Verity实体
     */
    private static void spawnAtItemLocation(Level level, ItemEntity itemEntity, ItemStack stack) {
        // Same steps as spawnBehindPlayer, but the entity is placed and turned like the item
        // entity.
        VerityEntity verity = ModEntities.VERITY.get().m_20615_(level);
        if (verity != null) {
            verity.m_7678_(itemEntity.m_20185_(), itemEntity.m_20186_(), itemEntity.m_20189_(), itemEntity.m_146908_(), 0.0F);
            
            // 复制NBT数据
            CompoundTag tag = stack.m_41783_();
            if (tag != null) {
                verity.m_7378_(tag);
            }
            
            // 设置阶段
            verity.setStage(1);
            
            level.m_7967_(verity);
            
            // 发送说话
            verity.sendDialogueToNearbyPlayers("§c[Verity] §f你不能这样！");
        }
    }
}
