package org.evralor.terraria.world.struct;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A structure variation handler. Chooses a {@link #sub structure variation} and places that. Does not support acting on more than one structure in the same time.<br>
 * Every {@link #setContext(World, BlockPos, EnumStructureRotation) context} is passed to the sub-structure and retained till the structure finishes.
 */
public abstract class VariableStructure
		extends Structure
{
	protected SubStructure sub;
	
	/**
	 * Picks the {@link #sub} to generate from.
	 */
	public abstract SubStructure pickSubStructure(World world, BlockPos pos, EnumStructureRotation rotation);
	
	/**
	 * The sub-structure gets the same world, pivot and rotation before this one is set up, so both
	 * share one context.
	 */
	@Override
	public Structure setContext(World world, BlockPos pivot, EnumStructureRotation rotation)
	{
		// Pick a structure and provide it with context.
		sub = pickSubStructure(world, pivot, rotation)
				.setContext(world, pivot, rotation);
		return super.setContext(world, pivot, rotation);
	}
	
	@Override
	public StructureGenerateResult generate()
	{
		// The sub's own result is returned; this structure places nothing itself and only clears
		// its state.
		StructureGenerateResult sgr = sub.generate();
		finish(sgr.successful);
		return sgr;
	}
	
	@Override
	protected StructureGenerateResult finish(boolean success)
	{
		// Drops the sub so a later run must pick again through setContext.
		sub = null;
		return super.finish(success);
	}
}
