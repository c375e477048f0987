// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: names a capability by its generic type.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;

public abstract class CapabilityToken<T> {
    String getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0].getTypeName();
    }
}
