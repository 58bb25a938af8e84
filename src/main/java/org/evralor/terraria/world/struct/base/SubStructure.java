/*
 * Narrows setContext to public with a SubStructure return type, so a caller can set up a picked
 * piece and keep it in one chained call.
 */
package org.evralor.terraria.world.struct.base;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class SubStructure
		extends Structure
{
	@Override
	public SubStructure setContext(World world, BlockPos pivot, EnumStructureRotation rotation)
	{
		super.setContext(world, pivot, rotation);
		return this;
	}
}
