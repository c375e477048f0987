// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the overworld on the server: ticks, spawn, structures, particles.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final List<Structure> structures = new ArrayList<>();
    private long dayTime;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        return server.m_6846_().m_11314_();
    }

    @Override
    public long m_46468_() {
        return dayTime;
    }

    @Override
    public GameRules m_46469_() {
        return server.getGameRules();
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    public BlockPos m_220360_() {
        // Fixed at 0, 64, 0 in this stub; Minecraft reads the shared spawn position from the level
        // data.
        return new BlockPos(0, 64, 0);
    }

    /** Sends the particles to the players within 32 blocks and answers how many got them. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        int sent = 0;
        for (ServerPlayer player : m_6907_()) {
            if (player.m_20275_(x, y, z) < 32 * 32) {
                // Players in range are only counted and nothing is sent, unlike Minecraft, which
                // sends each of them a particle packet.
                sent++;
            }
        }
        return sent;
    }

    public void placeStructure(ResourceLocation id, int x, int z) {
        structures.add(new Structure(id, new BlockPos(x, m_6924_(Heightmap.Types.WORLD_SURFACE, x, z), z)));
    }

    /** The nearest placed structure of the tag's id within radius chunks, by horizontal distance. */
    @Nullable
    public BlockPos m_215011_(TagKey<Structure> tag, BlockPos from, int radius, boolean skipKnownStructures) {
        BlockPos nearest = null;
        double best = radius * 16.0;
        for (Structure structure : structures) {
            double distance = Math.hypot(structure.pos().m_123341_() - from.m_123341_(), structure.pos().m_123343_() - from.m_123343_());
            // skipKnownStructures is ignored, and a match compares the structure id with the tag's
            // location rather than checking tag membership as Minecraft does.
            if (structure.id().equals(tag.location()) && distance <= best) {
                best = distance;
                nearest = structure.pos();
            }
        }
        return nearest;
    }

    /** Day time, then every entity but the players (the server ticks those), between the level tick events. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
        // Advances even with doDaylightCycle off; Minecraft checks that rule before moving day
        // time on.
        dayTime++;
        for (Entity entity : List.copyOf(entityList())) {
            if (!(entity instanceof Player) && !entity.isRemoved()) {
                entity.f_19797_++;
                entity.m_8119_();
            }
        }
        entityList().removeIf(Entity::isRemoved);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
    }
}
