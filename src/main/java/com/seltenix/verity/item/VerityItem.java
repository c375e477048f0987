/*
 * Item that becomes a Verity entity when used, and that can be created back from one. Both use
 * paths follow the same steps on the server: pick a free block position, create the entity from
 * ModEntities.VERITY, center it on that block facing the player's yaw, and copy any stack tag into
 * it through m_7378_. They then add it to the level, shrink the stack by one and message the
 * player. m_6225_ places the entity next to the clicked face, while m_7203_ searches above the
 * player. createVerityItem writes the tag that those paths read back.
 */
package com.seltenix.verity.item;

import com.seltenix.verity.entity.ModEntities;
import com.seltenix.verity.entity.VerityEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Verity物品类
 * 右键点击方块可以在该方块旁放置Verity实体
 */
public class VerityItem extends Item {
    
    public VerityItem(Properties pProperties) {
        super(pProperties);
    }
    
    /**
     * 当玩家右键点击方块时调用
     */
    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos blockPos = pContext.m_8083_();
        Player player = pContext.m_43723_();
        
        // A null player is passed on at once, because later steps read the player's yaw and send
        // the player a message.
        if (player == null) {
            return InteractionResult.PASS;
        }
        
        // 只在服务端执行
        if (!level.f_46443_) {
            // 计算Verity应该放置的位置（点击面相邻的方块）
            BlockPos placePos = blockPos.m_121945_(pContext.m_43719_());
            
            // 检查放置位置是否可用（空气方块）
            if (level.m_46859_(placePos)) {
                // 创建Verity实体
                VerityEntity verity = ModEntities.VERITY.get().m_20615_(level);
                // If the entity type yields null, nothing is spawned or consumed, and the method
                // falls through to PASS.
                if (verity != null) {
                    // 设置实体位置
                    verity.m_7678_(placePos.m_123341_() + 0.5, placePos.m_123342_(), placePos.m_123343_() + 0.5, 
                        player.m_146908_(), 0.0F);
                    
                    // 应用物品NBT数据到实体（如果有的话）
                    CompoundTag tag = pContext.m_43722_().m_41783_();
                    if (tag != null) {
                        verity.m_7378_(tag);
                    }
                    
                    // 生成实体
                    level.m_7967_(verity);
                    
                    // 消耗物品
                    ItemStack stack = pContext.m_43722_();
                    stack.m_41774_(1);
                    
                    // 发送消息给玩家
                    player.m_213846_(Component.m_237113_("§6[Verity] §7I'll come with you..."));
                    
                    return InteractionResult.SUCCESS;
                }
            }
        }
        
        return InteractionResult.PASS;
    }
    
    /**
     * 当玩家右键使用物品时调用
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        
        // 只在服务端执行
        if (!pLevel.f_46443_) {
            // 生成Verity实体在玩家附近
            BlockPos playerPos = pPlayer.m_20183_();
            
            // 寻找合适的生成位置（玩家上方的空气方块）
            BlockPos spawnPos = null;
            // Tries up to five heights above the player, with i running from 1 to 5. A candidate
            // needs both checkPos and checkPos.m_7494_() to pass the emptiness check, and the
            // lowest candidate that passes is used.
            for (int i = 1; i <= 5; i++) {
                BlockPos checkPos = playerPos.m_6630_(i);
                if (pLevel.m_46859_(checkPos) && pLevel.m_46859_(checkPos.m_7494_())) {
                    spawnPos = checkPos;
                    break;
                }
            }
            
            // 如果找到了合适的位置，生成Verity
            if (spawnPos != null) {
                VerityEntity verity = ModEntities.VERITY.get().m_20615_(pLevel);
                if (verity != null) {
                    verity.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, 
                        pPlayer.m_146908_(), 0.0F);
                    
                    // 应用物品NBT数据到实体（如果有的话）
                    CompoundTag tag = stack.m_41783_();
                    if (tag != null) {
                        verity.m_7378_(tag);
                    }
                    
                    // 生成实体
                    pLevel.m_7967_(verity);
                    
                    // 消耗物品
                    stack.m_41774_(1);
                    
                    // 发送消息给玩家
                    pPlayer.m_213846_(Component.m_237113_("§6[Verity] §7I'll come with you..."));
                    
                    return InteractionResultHolder.m_19090_(stack);
                }
            } else {
                // Sent only when all five candidates fail, and nothing is consumed.
                pPlayer.m_213846_(Component.m_237113_("§c[Verity] §7没有足够的空间来放置Verity！"));
            }
        }
        
        // Every path except a successful spawn returns here with the stack as it is, including the
        // client side.
        return InteractionResultHolder.m_19098_(stack);
    }
    
    /**
     * 创建带有Verity状态数据的物品实例
     */
    public static ItemStack createVerityItem(VerityEntity verity) {
        ItemStack stack = new ItemStack(ModItems.VERITY.get());
        
        // 保存Verity的状态到物品的NBT数据
        CompoundTag tag = new CompoundTag();
        // Stores six keys in the same tag that both use paths hand to m_7378_, so the key names
        // here decide what a placed entity receives.
        tag.m_128405_("Stage", verity.getStage());
        tag.m_128405_("DaysPassed", verity.getDaysPassed());
        tag.m_128405_("DialogueCount", verity.getDialogueCount());
        tag.m_128379_("CountdownTriggered", verity.isCountdownTriggered());
        tag.m_128405_("CountdownDays", verity.getCountdownDays());
        // Saved relative to the entity's f_19797_. For example, a check value of 24000 with
        // f_19797_ at 1000 is stored as 23000.
        tag.m_128405_("CountdownLastDayCheck", verity.getCountdownLastDayCheck() - verity.f_19797_);
        stack.m_41751_(tag);
        
        return stack;
    }
}
