/*
 * Empty render state that the dweller renderer creates and hands to its model.
 */
package com.seltenix.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;

@Environment(EnvType.CLIENT)
public class VerityDwellerEntityRenderState extends class_10042 {}
