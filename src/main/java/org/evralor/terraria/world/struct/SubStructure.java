/*
 * Makes setContext public and returning SubStructure, so VariableStructure can pick a part and set
 * its context in one chain.
 */
package org.evralor.terraria.world.struct;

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
