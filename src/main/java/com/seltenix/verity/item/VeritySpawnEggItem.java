/*
 * Spawn egg whose entity type is resolved through a supplier instead of being fixed at
 * construction. The superclass gets null, and both type lookups call the supplier on each use, so
 * the registered type only has to exist by the first lookup. The tag passed to m_43228_ does not
 * affect the result.
 */
package com.seltenix.verity.item;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

/**
 * Verity自定义刷怪蛋类
 * 允许直接生成Verity实体
 */
public class VeritySpawnEggItem extends SpawnEggItem {
    
    private final Supplier<? extends EntityType<?>> entityTypeSupplier;
    
    public VeritySpawnEggItem(Supplier<? extends EntityType<?>> entityTypeSupplier, int primaryColor, int secondaryColor, Item.Properties properties) {
        super(null, primaryColor, secondaryColor, properties);
        this.entityTypeSupplier = entityTypeSupplier;
    }
    
    /**
     * 重写获取实体类型的方法，返回注册的Verity实体类型
     */
    @Override
    public EntityType<?> m_43228_(CompoundTag tag) {
        return entityTypeSupplier.get();
    }
    
    /**
     * 获取默认实体类型
     */
    @Override
    public EntityType<?> getDefaultType() {
        return entityTypeSupplier.get();
    }
}
