// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a world: flat blocks with the changes kept in a map, entities, light, time, sounds.
package net.minecraft.world.level;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Level {
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 319;

    public final boolean f_46443_;
    private final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> changedBlocks = new HashMap<>();
    private int topChangedY = MIN_Y;
    private final List<Entity> entities = new ArrayList<>();
    private final Deque<String> recentSounds = new ArrayDeque<>();
    private final DamageSources damageSources = new DamageSources();
    private final WorldBorder worldBorder = new WorldBorder();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public abstract List<? extends Player> m_6907_();

    public abstract long m_46468_();

    public abstract GameRules m_46469_();

    @Nullable
    public abstract MinecraftServer m_7654_();

    public boolean m_5776_() {
        return f_46443_;
    }

    public RandomSource m_213780_() {
        return random;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public WorldBorder m_6857_() {
        return worldBorder;
    }

    public boolean m_46462_() {
        long time = m_46468_() % 24000L;
        return time >= 13000L && time < 23000L;
    }

    // ---- blocks ----

    /** The flat world: bedrock at -64, stone to 59, dirt 60-62, grass 63, air above. */
    private static BlockState generated(int y) {
        if (y < MIN_Y || y > 63) {
            return Blocks.AIR.m_49966_();
        }
        return (y == MIN_Y ? Blocks.BEDROCK : y <= 59 ? Blocks.STONE : y <= 62 ? Blocks.DIRT : Blocks.GRASS_BLOCK).m_49966_();
    }

    public BlockState m_8055_(BlockPos pos) {
        BlockState changed = changedBlocks.get(pos);
        return changed != null ? changed : generated(pos.m_123342_());
    }

    public int topY() {
        return Math.max(63, topChangedY);
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and the call always returns true; Minecraft returns false outside the
        // build height or when the state is unchanged, and sends updates as the flags ask.
        changedBlocks.put(pos.immutable(), state);
        if (!state.m_60795_()) {
            topChangedY = Math.max(topChangedY, pos.m_123342_());
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        if (dropBlock && !f_46443_) {
            // Drops one item with the block's id, where Minecraft rolls the block's loot table and
            // shows a break effect.
            ItemStack drop = new ItemStack(ForgeRegistries.ITEMS.getValue(ForgeRegistries.BLOCKS.getKey(state.getBlock())));
            m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, drop));
        }
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /** The first air above the highest block of the column. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored, so every type counts any non-air block, unlike
        // Minecraft's types such as OCEAN_FLOOR.
        for (int y = topY(); y >= MIN_Y; y--) {
            if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) {
                return y + 1;
            }
        }
        return MIN_Y;
    }

    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    /** Sky light is 15 where nothing is above, 0 under a block; there is no block light. */
    public int m_45517_(LightLayer layer, BlockPos pos) {
        return layer == LightLayer.SKY && pos.m_123342_() >= m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_()) ? 15 : 0;
    }

    // ---- entities ----

    public List<Entity> entityList() {
        return entities;
    }

    public boolean m_7967_(Entity entity) {
        entityList().add(entity);
        return true;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entityList()) {
            if (!entity.isRemoved() && type.isInstance(entity) && entity.m_20191_().intersects(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** The nearest player that is not in creative mode, within maxDistance (any distance when negative). */
    @Nullable
    public Player m_45930_(Entity entity, double maxDistance) {
        Player nearest = null;
        double best = Double.MAX_VALUE;
        for (Player player : m_6907_()) {
            double distance = player.m_20270_(entity);
            // Creative players are skipped here; Minecraft's getNearestPlayer for an entity skips
            // only spectators.
            if (!player.isCreative() && (maxDistance < 0 || distance < maxDistance) && distance < best) {
                best = distance;
                nearest = player;
            }
        }
        return nearest;
    }

    @Nullable
    public Player m_46003_(UUID id) {
        for (Player player : m_6907_()) {
            if (player.m_20148_().equals(id)) {
                return player;
            }
        }
        return null;
    }

    // ---- sounds ----

    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        recentSounds.addFirst(String.format("%s at %.1f %.1f %.1f", sound.getLocation(), x, y, z));
        if (recentSounds.size() > 5) {
            recentSounds.removeLast();
        }
    }

    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public List<String> recentSounds() {
        return List.copyOf(recentSounds);
    }
}
