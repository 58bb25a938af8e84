// Stand-in for the library class com.zeitheron.hammercore.api.lighting.impl.IGlowingItem (only what the mod uses).
package com.zeitheron.hammercore.api.lighting.impl;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;

public interface IGlowingItem
{
	ColoredLight produceColoredLight(Entity entity, ItemStack stack);
}
