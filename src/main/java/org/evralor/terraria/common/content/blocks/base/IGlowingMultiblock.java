/*
 * A multiblock that emits coloured light per tile; BlockMulti picks a glowing tile variant for any
 * block implementing it.
 */
package org.evralor.terraria.common.content.blocks.base;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.common.content.tiles.TileLinkable;

public interface IGlowingMultiblock
{
	ColoredLight produceLight(Vec3d pos, TileLinkable tile);
	
	default boolean isDynamic() {
		return false;
	}
}
