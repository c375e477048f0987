/*
 * Stamps fixed structures into the world beside a VerityEntity. Each method derives an integer
 * origin from the entity's position, shifted 5 or 10 blocks along +x, then writes block states
 * layer by layer through one reused mutable position, always with flag 3. Later writes overwrite
 * earlier ones, so doors, windows and fittings are made by replacing blocks already set in walls
 * or floors. That makes the order of the steps decide the final shape.
 */
package com.seltenix.verity.builder;

import com.seltenix.verity.entity.VerityEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class Builder {
    
    // Build a house structure
    public static void buildHouse(VerityEntity verity) {
        // Returns at once when m_5776_ on the entity's level reports true; each method opens with
        // the same guard, so blocks are only written past it.
        if (verity.m_9236_().m_5776_()) return;
        
        Level level = verity.m_9236_();
        // The int cast truncates toward zero rather than flooring, so an entity at x = -3.7 gives
        // -3 and the house starts at x = 2; positive coordinates just drop the fraction.
        int startX = (int) verity.m_20185_() + 5;
        int startY = (int) verity.m_20186_();
        int startZ = (int) verity.m_20189_();
        
        // One mutable position is moved before each write instead of allocating a BlockPos per
        // block, so it must be set right before every call that uses it.
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        
        // Build 7x7 foundation
        for (int x = 0; x < 7; x++) {
            for (int z = 0; z < 7; z++) {
                pos.m_122178_(startX + x, startY, startZ + z);
                level.m_7731_(pos, Blocks.f_50705_.m_49966_(), 3);
            }
        }
        
        // Build walls
        for (int x = 0; x < 7; x++) {
            for (int z = 0; z < 7; z++) {
                // Only the 24 perimeter columns qualify, each filled for y = 1 to 3, leaving a
                // hollow 5x5 interior.
                if (x == 0 || x == 6 || z == 0 || z == 6) {
                    for (int y = 1; y < 4; y++) {
                        pos.m_122178_(startX + x, startY + y, startZ + z);
                        level.m_7731_(pos, Blocks.f_50705_.m_49966_(), 3);
                    }
                }
            }
        }
        
        // Build roof
        for (int y = 4; y < 6; y++) {
            for (int x = 0; x < 7; x++) {
                // Layer y = 4 covers z = 0..6 and layer y = 5 is inset to z = 1..5, a two-step
                // roof that narrows along z only, never along x.
                int roofWidth = (y == 4) ? 7 : 5;
                int offset = (y == 4) ? 0 : 1;
                for (int z = offset; z < roofWidth + offset; z++) {
                    pos.m_122178_(startX + x, startY + y, startZ + z);
                    level.m_7731_(pos, Blocks.f_50086_.m_49966_(), 3);
                }
            }
        }
        
        // Add door
        pos.m_122178_(startX + 3, startY + 1, startZ);
        level.m_7731_(pos, Blocks.f_50154_.m_49966_(), 3);
        pos.m_122178_(startX + 3, startY + 2, startZ);
        level.m_7731_(pos, Blocks.f_50154_.m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), 3);
        
        // Add windows
        pos.m_122178_(startX, startY + 2, startZ + 3);
        level.m_7731_(pos, Blocks.f_50058_.m_49966_(), 3);
        pos.m_122178_(startX + 6, startY + 2, startZ + 3);
        level.m_7731_(pos, Blocks.f_50058_.m_49966_(), 3);
        pos.m_122178_(startX + 3, startY + 2, startZ + 6);
        level.m_7731_(pos, Blocks.f_50058_.m_49966_(), 3);
    }
    
    // Build a base
    public static void buildBase(VerityEntity verity) {
        if (verity.m_9236_().m_5776_()) return;
        
        Level level = verity.m_9236_();
        // With the +10 offset the 15x15 footprint spans x offsets 10 to 24 from the entity.
        int startX = (int) verity.m_20185_() + 10;
        int startY = (int) verity.m_20186_();
        int startZ = (int) verity.m_20189_();
        
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        
        // Build large foundation
        for (int x = 0; x < 15; x++) {
            for (int z = 0; z < 15; z++) {
                pos.m_122178_(startX + x, startY, startZ + z);
                level.m_7731_(pos, Blocks.f_50652_.m_49966_(), 3);
            }
        }
        
        // Build walls (5 blocks high)
        for (int x = 0; x < 15; x++) {
            for (int z = 0; z < 15; z++) {
                if (x == 0 || x == 14 || z == 0 || z == 14) {
                    // y runs 1 to 5 inclusive here, so walls are five blocks tall and the roof
                    // sits at y = 6.
                    for (int y = 1; y <= 5; y++) {
                        pos.m_122178_(startX + x, startY + y, startZ + z);
                        level.m_7731_(pos, Blocks.f_50652_.m_49966_(), 3);
                    }
                }
            }
        }
        
        // Build roof
        for (int x = 1; x < 14; x++) {
            for (int z = 1; z < 14; z++) {
                pos.m_122178_(startX + x, startY + 6, startZ + z);
                level.m_7731_(pos, Blocks.f_50652_.m_49966_(), 3);
            }
        }
        
        // Add entrance
        pos.m_122178_(startX + 7, startY + 1, startZ);
        level.m_7731_(pos, Blocks.f_50166_.m_49966_(), 3);
        pos.m_122178_(startX + 7, startY + 2, startZ);
        level.m_7731_(pos, Blocks.f_50166_.m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), 3);
        
        // Set blocks into all four walls at mid height
        for (int i = 0; i < 3; i++) {
            // With i = 0, 1, 2 this sets x = 2, 7, 12 on the z = 0 and z = 14 walls and z = 2, 6,
            // 10 on the x = 0 and x = 14 walls, all at y = 3; on the front, x = 7 lands just above
            // the entrance.
            pos.m_122178_(startX + 2 + i * 5, startY + 3, startZ);
            level.m_7731_(pos, Blocks.f_50185_.m_49966_(), 3);
            pos.m_122178_(startX + 2 + i * 5, startY + 3, startZ + 14);
            level.m_7731_(pos, Blocks.f_50185_.m_49966_(), 3);
            pos.m_122178_(startX, startY + 3, startZ + 2 + i * 4);
            level.m_7731_(pos, Blocks.f_50185_.m_49966_(), 3);
            pos.m_122178_(startX + 14, startY + 3, startZ + 2 + i * 4);
            level.m_7731_(pos, Blocks.f_50185_.m_49966_(), 3);
        }
        
        // Add storage room
        for (int x = 2; x < 8; x++) {
            for (int z = 2; z < 8; z++) {
                pos.m_122178_(startX + x, startY + 1, startZ + z);
                level.m_7731_(pos, Blocks.f_50705_.m_49966_(), 3);
            }
        }
        pos.m_122178_(startX + 4, startY + 2, startZ + 4);
        level.m_7731_(pos, Blocks.f_50091_.m_49966_(), 3);
        pos.m_122178_(startX + 5, startY + 2, startZ + 4);
        level.m_7731_(pos, Blocks.f_50094_.m_49966_(), 3);
        pos.m_122178_(startX + 4, startY + 2, startZ + 5);
        level.m_7731_(pos, Blocks.f_50087_.m_49966_(), 3);
    }
    
    // Build a tower
    public static void buildTower(VerityEntity verity) {
        if (verity.m_9236_().m_5776_()) return;
        
        Level level = verity.m_9236_();
        int startX = (int) verity.m_20185_() + 5;
        int startY = (int) verity.m_20186_();
        int startZ = (int) verity.m_20189_();
        
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        
        // Build base platform (5x5)
        for (int x = 0; x < 5; x++) {
            for (int z = 0; z < 5; z++) {
                pos.m_122178_(startX + x, startY, startZ + z);
                level.m_7731_(pos, Blocks.f_50222_.m_49966_(), 3);
            }
        }
        
        // Build tower (10 blocks high)
        for (int y = 1; y < 10; y++) {
            for (int x = 0; x < 5; x++) {
                for (int z = 0; z < 5; z++) {
                    if (x == 0 || x == 4 || z == 0 || z == 4) {
                        pos.m_122178_(startX + x, startY + y, startZ + z);
                        level.m_7731_(pos, Blocks.f_50222_.m_49966_(), 3);
                    }
                }
            }
        }
        
        // Build top platform (5x5)
        for (int x = 0; x < 5; x++) {
            for (int z = 0; z < 5; z++) {
                pos.m_122178_(startX + x, startY + 10, startZ + z);
                level.m_7731_(pos, Blocks.f_50222_.m_49966_(), 3);
            }
        }
        
        // Front wall, every other level
        for (int y = 2; y < 10; y += 2) {
            pos.m_122178_(startX + 2, startY + y, startZ);
            level.m_7731_(pos, Blocks.f_50155_.m_49966_(), 3);
        }
        
        // Add windows
        for (int y = 1; y < 10; y += 2) {
            pos.m_122178_(startX + 2, startY + y, startZ + 4);
            level.m_7731_(pos, Blocks.f_50058_.m_49966_(), 3);
        }
        
        // Place a block in the middle on top
        pos.m_122178_(startX + 2, startY + 11, startZ + 2);
        level.m_7731_(pos, Blocks.f_50081_.m_49966_(), 3);
        
        // Replace the four corners of the top platform
        for (int i = 0; i < 4; i++) {
            // i % 2 picks x = 0 or 4 and i < 2 picks z = 0 or 4, so i = 0..3 visits (0,0), (4,0),
            // (0,4), (4,4); these overwrite platform blocks and must run after the platform loop.
            int x = startX + (i % 2 == 0 ? 0 : 4);
            int z = startZ + (i < 2 ? 0 : 4);
            pos.m_122178_(x, startY + 10, z);
            level.m_7731_(pos, Blocks.f_50194_.m_49966_(), 3);
        }
    }
    
    // Build a farm
    public static void buildFarm(VerityEntity verity) {
        if (verity.m_9236_().m_5776_()) return;
        
        Level level = verity.m_9236_();
        int startX = (int) verity.m_20185_() + 10;
        int startY = (int) verity.m_20186_();
        int startZ = (int) verity.m_20189_();
        
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        
        // Build farm area (9x9)
        for (int x = 0; x < 9; x++) {
            for (int z = 0; z < 9; z++) {
                pos.m_122178_(startX + x, startY, startZ + z);
                level.m_7731_(pos, Blocks.f_50093_.m_49966_(), 3);
            }
        }
        
        // Replace the edge of the farm area
        for (int x = 0; x < 9; x++) {
            pos.m_122178_(startX + x, startY, startZ);
            level.m_7731_(pos, Blocks.f_49990_.m_49966_(), 3);
            pos.m_122178_(startX + x, startY, startZ + 8);
            level.m_7731_(pos, Blocks.f_49990_.m_49966_(), 3);
        }
        for (int z = 0; z < 9; z++) {
            pos.m_122178_(startX, startY, startZ + z);
            level.m_7731_(pos, Blocks.f_49990_.m_49966_(), 3);
            pos.m_122178_(startX + 8, startY, startZ + z);
            level.m_7731_(pos, Blocks.f_49990_.m_49966_(), 3);
        }
        
        // Plant crops
        for (int x = 1; x < 8; x++) {
            for (int z = 1; z < 8; z++) {
                if ((x + z) % 2 == 0) {
                    pos.m_122178_(startX + x, startY + 1, startZ + z);
                    level.m_7731_(pos, Blocks.f_50092_.m_49966_(), 3);
                } else {
                    pos.m_122178_(startX + x, startY + 1, startZ + z);
                    level.m_7731_(pos, Blocks.f_50249_.m_49966_(), 3);
                }
            }
        }
        
        // Ring around the outside, one block lower
        for (int x = 0; x < 9; x++) {
            pos.m_122178_(startX + x, startY - 1, startZ - 1);
            level.m_7731_(pos, Blocks.f_50132_.m_49966_(), 3);
            pos.m_122178_(startX + x, startY - 1, startZ + 9);
            level.m_7731_(pos, Blocks.f_50132_.m_49966_(), 3);
        }
        for (int z = 0; z < 9; z++) {
            pos.m_122178_(startX - 1, startY - 1, startZ + z);
            level.m_7731_(pos, Blocks.f_50132_.m_49966_(), 3);
            pos.m_122178_(startX + 9, startY - 1, startZ + z);
            level.m_7731_(pos, Blocks.f_50132_.m_49966_(), 3);
        }
        
        // Single block outside the front edge
        pos.m_122178_(startX + 4, startY, startZ - 1);
        level.m_7731_(pos, Blocks.f_50192_.m_49966_(), 3);
    }
    
    // Build a storage room
    public static void buildStorage(VerityEntity verity) {
        if (verity.m_9236_().m_5776_()) return;
        
        Level level = verity.m_9236_();
        int startX = (int) verity.m_20185_() + 5;
        int startY = (int) verity.m_20186_();
        int startZ = (int) verity.m_20189_();
        
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        
        // Build 7x10 room
        for (int x = 0; x < 7; x++) {
            for (int z = 0; z < 10; z++) {
                pos.m_122178_(startX + x, startY, startZ + z);
                level.m_7731_(pos, Blocks.f_50705_.m_49966_(), 3);
            }
        }
        
        // Build walls
        for (int x = 0; x < 7; x++) {
            for (int z = 0; z < 10; z++) {
                if (x == 0 || x == 6 || z == 0 || z == 9) {
                    for (int y = 1; y <= 3; y++) {
                        pos.m_122178_(startX + x, startY + y, startZ + z);
                        level.m_7731_(pos, Blocks.f_50705_.m_49966_(), 3);
                    }
                }
            }
        }
        
        // Build roof
        for (int x = 0; x < 7; x++) {
            for (int z = 0; z < 10; z++) {
                pos.m_122178_(startX + x, startY + 4, startZ + z);
                level.m_7731_(pos, Blocks.f_50705_.m_49966_(), 3);
            }
        }
        
        // Add door
        pos.m_122178_(startX + 3, startY + 1, startZ);
        level.m_7731_(pos, Blocks.f_50154_.m_49966_(), 3);
        pos.m_122178_(startX + 3, startY + 2, startZ);
        level.m_7731_(pos, Blocks.f_50154_.m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), 3);
        
        // Add multiple chest storage
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                pos.m_122178_(startX + 1 + col * 2, startY + 1, startZ + 2 + row * 2);
                level.m_7731_(pos, Blocks.f_50087_.m_49966_(), 3);
            }
        }
        
        // Add organizational blocks
        pos.m_122178_(startX + 1, startY + 1, startZ + 8);
        level.m_7731_(pos, Blocks.f_50332_.m_49966_(), 3);
        pos.m_122178_(startX + 2, startY + 1, startZ + 8);
        level.m_7731_(pos, Blocks.f_50061_.m_49966_(), 3);
        pos.m_122178_(startX + 3, startY + 1, startZ + 8);
        level.m_7731_(pos, Blocks.f_50286_.m_49966_(), 3);
        pos.m_122178_(startX + 4, startY + 1, startZ + 8);
        level.m_7731_(pos, Blocks.f_50456_.m_49966_(), 3);
        pos.m_122178_(startX + 5, startY + 1, startZ + 8);
        level.m_7731_(pos, Blocks.f_50265_.m_49966_(), 3);
        
        // Add lighting
        for (int i = 0; i < 4; i++) {
            pos.m_122178_(startX + 1 + i, startY + 3, startZ + 2);
            level.m_7731_(pos, Blocks.f_50081_.m_49966_(), 3);
        }
    }
}
