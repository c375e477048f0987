package com.seltenix.verity.item;

import com.seltenix.verity.entity.ModEntities;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 物品注册类
 * 处理Verity物品的注册
 */
public class ModItems {
    
    // 物品注册器
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "verity");
    
    // Verity物品 - 可以放置Verity实体
    public static final RegistryObject<Item> VERITY = ITEMS.register("verity",
            () -> new VerityItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.EPIC)));  // 史诗稀有度
    
    // Verity刷怪蛋 - 可以直接生成Verity
    public static final RegistryObject<Item> VERITY_SPAWN_EGG = ITEMS.register("verity_spawn_egg",
            () -> new VeritySpawnEggItem(ModEntities.VERITY, 0xFFD700, 0x8B4513,  // 金色和褐色
                    new Item.Properties()));
}
