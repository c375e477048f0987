/*
 * Turns the box into a summoning point: using it on the server spawns a VerityEntity at stage 0 on
 * top of the box, with particles, a sound and a chat greeting to the player.
 */
package com.seltenix.verity.block;

import com.seltenix.verity.entity.ModEntities;
import com.seltenix.verity.entity.VerityEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class VerityBoxBlock extends Block {
    
    public VerityBoxBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
    
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Both checks keep the spawn server-only; the pattern match also binds the ServerLevel
        // needed to create and add the entity.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            VerityEntity verity = ModEntities.VERITY.get().m_20615_(serverLevel);
            // If entity creation returns null nothing else happens and the box stays in place,
            // though SUCCESS is still returned.
            if (verity != null) {
                // Centres the entity on the block's x and z one block higher, on the box's top
                // face, with both angle arguments zero; a box at (10, 64, -3) gives (10.5, 65,
                // -2.5).
                verity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, 0, 0);
                verity.setStage(0);
                serverLevel.m_7967_(verity);
                
                // Twenty particles, each offset up to one block either way on x and z since
                // (random - 0.5) * 2 lies in [-1, 1), all at top-face height.
                for (int i = 0; i < 20; i++) {
                    serverLevel.m_8767_(ParticleTypes.f_123809_,
                            pos.m_123341_() + 0.5 + (Math.random() - 0.5) * 2,
                            pos.m_123342_() + 1,
                            pos.m_123343_() + 0.5 + (Math.random() - 0.5) * 2,
                            1, 0, 0, 0, 0);
                }
                
                level.m_5594_(null, pos, SoundEvents.f_11852_, SoundSource.BLOCKS, 1.0F, 1.0F);
                level.m_46961_(pos, false);
                
                player.m_213846_(Component.m_237113_("§6[Verity] §7Hello! I'm Verity. I'll help you survive."));
            }
        }
        // Returned on the client too, and whether or not an entity was made, so every use counts
        // as handled.
        return InteractionResult.SUCCESS;
    }
}
