// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a capability provider saved with its owner.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T> extends ICapabilityProvider, INBTSerializable<T> {
}
