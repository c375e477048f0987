// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the vanilla blocks of the flat world and those the mod names.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block AIR = register("air", Properties.m_284310_().air());
    public static final Block STONE = register("stone", strength(1.5F));
    public static final Block DIRT = register("dirt", strength(0.5F));
    public static final Block GRASS_BLOCK = register("grass_block", strength(0.6F));
    public static final Block BEDROCK = register("bedrock", strength(-1.0F));
    public static final Block f_49990_ = register("water", strength(100.0F).liquid(Fluids.WATER));
    public static final Block f_49991_ = register("lava", strength(100.0F).liquid(Fluids.f_76195_));
    public static final Block f_50058_ = register("glass", strength(0.3F));
    public static final Block f_50061_ = register("dispenser", strength(3.5F));
    public static final Block f_50081_ = register("torch", strength(0.0F).noCollission());
    public static final Block f_50086_ = register("oak_stairs", strength(2.0F));
    public static final Block f_50087_ = register("chest", strength(2.5F));
    public static final Block f_50091_ = register("crafting_table", strength(2.5F));
    public static final Block f_50092_ = register("wheat", strength(0.0F).noCollission());
    public static final Block f_50093_ = register("farmland", strength(0.6F));
    public static final Block f_50094_ = register("furnace", strength(3.5F));
    public static final Block f_50128_ = register("cactus", strength(0.4F));
    public static final Block f_50132_ = register("oak_fence", strength(2.0F));
    public static final Block f_50154_ = register("oak_door", strength(3.0F));
    public static final Block f_50155_ = register("ladder", strength(0.4F));
    public static final Block f_50166_ = register("iron_door", strength(5.0F));
    public static final Block f_50185_ = register("glass_pane", strength(0.3F));
    public static final Block f_50192_ = register("oak_fence_gate", strength(2.0F));
    public static final Block f_50194_ = register("stone_brick_stairs", strength(1.5F));
    public static final Block f_50222_ = register("stone_bricks", strength(1.5F));
    public static final Block f_50249_ = register("carrots", strength(0.0F).noCollission());
    public static final Block f_50265_ = register("ender_chest", strength(22.5F));
    public static final Block f_50286_ = register("dropper", strength(3.5F));
    public static final Block f_50332_ = register("hopper", strength(3.0F));
    public static final Block f_50456_ = register("shulker_box", strength(2.0F));
    public static final Block f_50652_ = register("cobblestone", strength(2.0F));
    public static final Block f_50705_ = register("oak_planks", strength(2.0F));

    /**
     * Uses the destroy time as the explosion resistance too, whereas many vanilla blocks resist
     * explosions more than their destroy time (stone takes 1.5 to break but resists 6), and sets
     * no sound, map colour or other vanilla property.
     */
    private static Properties strength(float destroyTime) {
        return Properties.m_284310_().m_60913_(destroyTime, destroyTime);
    }

    /**
     * Every entry is a plain Block, unlike Minecraft, where doors, chests, furnaces and others are
     * subclasses whose use method acts; here a right click on any of them answers PASS.
     */
    private static Block register(String id, Properties properties) {
        Block block = new Block(properties);
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
