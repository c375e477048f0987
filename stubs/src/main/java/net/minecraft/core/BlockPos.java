// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a block position.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos m_6630_(int n) {
        return m_7918_(0, n, 0);
    }

    public BlockPos m_7494_() {
        return m_6630_(1);
    }

    public BlockPos m_7495_() {
        return m_6630_(-1);
    }

    public BlockPos m_121945_(Direction direction) {
        return m_7918_(direction.stepX, direction.stepY, direction.stepZ);
    }

    public double m_203193_(Vec3 position) {
        double dx = x + 0.5 - position.f_82479_;
        double dy = y + 0.5 - position.f_82480_;
        double dz = z + 0.5 - position.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * This always copies, whereas Minecraft's immutable BlockPos returns itself and only the
     * mutable subclass copies.
     */
    public BlockPos immutable() {
        return new BlockPos(x, y, z);
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public MutableBlockPos m_122178_(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public MutableBlockPos m_122190_(Vec3i pos) {
            return m_122178_(pos.x, pos.y, pos.z);
        }

        public MutableBlockPos m_122184_(int dx, int dy, int dz) {
            return m_122178_(x + dx, y + dy, z + dz);
        }
    }
}
