// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: an entity: position, size, plain motion, synced data, removal, saving.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity extends CapabilityProvider<Entity> {
    public enum RemovalReason {
        KILLED, DISCARDED
    }

    private static final EntityDataAccessor<Byte> DATA_SHARED_FLAGS_ID = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.BYTE);
    private static final int FLAG_INVISIBLE = 1 << 5;

    private final EntityType<?> type;
    private final Level level;
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    protected final RandomSource random = RandomSource.create();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean onGround;
    private AABB bb;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private UUID uuid = UUID.randomUUID();
    private volatile RemovalReason removalReason;
    private boolean invulnerable;
    private CompoundTag persistentData;
    private double walkDist;

    protected Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
        this.f_19804_ = new SynchedEntityData(this);
        f_19804_.m_135372_(DATA_SHARED_FLAGS_ID, (byte) 0);
        m_8097_();
        m_6210_();
        gatherCapabilities();
    }

    protected abstract void m_8097_();

    protected abstract void m_7380_(CompoundTag tag);

    protected abstract void m_7378_(CompoundTag tag);

    public EntityType<?> getType() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    /** One tick; the level counts f_19797_ up just before it, as Minecraft does. */
    public void m_8119_() {
    }

    // ---- size ----

    public EntityDimensions m_6972_(Pose pose) {
        return type.getDimensions();
    }

    protected float getEyeHeight(EntityDimensions size) {
        return size.height * 0.85F;
    }

    /** Works out the size again; EntityEvent.Size may change it and the eye height. */
    public void m_6210_() {
        // Always sizes for STANDING; Minecraft uses the entity's current pose.
        EntityDimensions size = m_6972_(Pose.STANDING);
        EntityEvent.Size event = new EntityEvent.Size(this, size, getEyeHeight(size));
        MinecraftForge.EVENT_BUS.post(event);
        dimensions = event.getNewSize();
        eyeHeight = event.getNewEyeHeight();
        m_20090_();
    }

    public EntityDimensions getDimensions() {
        return dimensions;
    }

    public float getEyeHeight() {
        return eyeHeight;
    }

    // ---- position ----

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double getEyeY() {
        return y + eyeHeight;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    public AABB m_20191_() {
        return bb;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = dimensions.makeBoundingBox(x, y, z);
    }

    protected void m_20090_() {
        m_6034_(x, y, z);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        setRot(yRot, xRot);
        m_6034_(x, y, z);
    }

    public void m_6021_(double x, double y, double z) {
        m_7678_(x, y, z, yRot, xRot);
    }

    public float m_146908_() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot % 360.0F;
        this.xRot = xRot;
    }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20275_(other.x, other.y, other.z));
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- motion ----

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public boolean m_20096_() {
        return onGround;
    }

    private boolean solidAt(double x, double y, double z) {
        return level.m_8055_(BlockPos.containing(x, y, z)).m_280296_();
    }

    private boolean blockedAt(double x, double y, double z) {
        for (int by = (int) Math.floor(y); by < y + dimensions.height - 1.0E-7; by++) {
            if (solidAt(x, by, z)) {
                return true;
            }
        }
        return false;
    }

    /** Moves the entity; it does not walk into solid blocks, and lands on top of them. */
    public void move(double dx, double dy, double dz) {
        double nx = x + dx, nz = z + dz;
        // Only the column at the entity's centre is tested, ignoring its width, and a blocked step
        // cancels all horizontal motion; Minecraft collides the whole bounding box and slides
        // along the free axis.
        if ((dx != 0 || dz != 0) && blockedAt(nx, y, nz)) {
            nx = x;
            nz = z;
        }
        double ny = y + dy;
        if (dy < 0) {
            for (int by = (int) Math.floor(y - 1.0E-7); by >= Math.floor(ny); by--) {
                if (solidAt(nx, by, nz)) {
                    ny = by + 1;
                    break;
                }
            }
        } else if (dy > 0 && solidAt(nx, ny + dimensions.height, nz)) {
            // Upward motion is dropped entirely when the block at head height is solid; Minecraft
            // clips the motion to the gap below the ceiling.
            ny = y;
        }
        double walked = Math.hypot(nx - x, nz - z);
        m_6034_(nx, ny, nz);
        onGround = Math.abs(ny - Math.rint(ny)) < 1.0E-6 && solidAt(nx, ny - 1.0E-7, nz);
        if (onGround && walked > 0 && (int) (walkDist + walked) > (int) walkDist) {
            BlockPos below = m_20183_().m_7495_();
            m_7355_(below, level.m_8055_(below));
        }
        walkDist += walked;
    }

    /** Plain motion: the delta movement, gravity while not on the ground, and friction. */
    protected void applyMotion() {
        move(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_);
        double friction = onGround ? 0.546 : 0.91;
        double vy = onGround ? 0 : (deltaMovement.f_82480_ - 0.08) * 0.98;
        deltaMovement = new Vec3(deltaMovement.f_82479_ * friction, vy, deltaMovement.f_82481_ * friction);
    }

    public boolean m_20077_() {
        return level.m_8055_(m_20183_()).m_60819_().m_192917_(Fluids.f_76195_);
    }

    public boolean isInWater() {
        return level.m_8055_(m_20183_()).m_60819_().m_192917_(Fluids.WATER);
    }

    // ---- sounds ----

    protected void m_7355_(BlockPos pos, BlockState state) {
        // Always the stone step sound; Minecraft plays the step sound of the block's sound type.
        m_5496_(SoundEvents.STONE_STEP, 0.15F, 1.0F);
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, x, y, z, sound, getSoundSource(), volume, pitch);
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    // ---- state ----

    public UUID m_20148_() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public DamageSources m_269291_() {
        return level.damageSources();
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void m_6842_(boolean invisible) {
        byte flags = f_19804_.m_135370_(DATA_SHARED_FLAGS_ID);
        f_19804_.m_135381_(DATA_SHARED_FLAGS_ID, (byte) (invisible ? flags | FLAG_INVISIBLE : flags & ~FLAG_INVISIBLE));
    }

    public boolean isInvisible() {
        return (f_19804_.m_135370_(DATA_SHARED_FLAGS_ID) & FLAG_INVISIBLE) != 0;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    @Nullable
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.isEmpty()) {
            return null;
        }
        // No pickup delay is set and client levels are not skipped, unlike Minecraft's
        // spawnAtLocation.
        ItemEntity item = new ItemEntity(level, x, y + yOffset, z, stack);
        level.m_7967_(item);
        return item;
    }

    // ---- removal ----

    public boolean m_6084_() {
        return removalReason == null;
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    /** Safe from any thread: the level drops removed entities on its next tick. */
    public void m_142687_(RemovalReason reason) {
        removalReason = reason;
        invalidateCaps();
    }

    public final void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    // ---- saving ----

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Writes no position, motion, rotation or UUID, unlike Minecraft's saveWithoutId;
        // ServerPlayer.saveData adds the position itself.
        tag.m_128379_("Invulnerable", invulnerable);
        if (persistentData != null) {
            tag.put("ForgeData", persistentData.copy());
        }
        CompoundTag caps = serializeCaps();
        if (!caps.isEmpty()) {
            tag.put("ForgeCaps", caps);
        }
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128441_("ForgeData")) {
            persistentData = tag.getCompound("ForgeData").copy();
        }
        deserializeCaps(tag.getCompound("ForgeCaps"));
        m_7378_(tag);
    }

    public CompoundTag capabilityData() {
        return serializeCaps();
    }
}
