/*
 * Delegates generation to one substructure chosen per context. setContext sets up this structure
 * and then the piece that pickSubStructure returns, with the same world, pivot and rotation.
 * generate runs the piece and returns its result, while finish drops the piece and this
 * structure's own state, so setContext has to precede each generate.
 */
package org.evralor.terraria.world.struct.base;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class VariableStructure
		extends Structure
{
	protected SubStructure sub;

	public abstract SubStructure pickSubStructure(World world, BlockPos pivot, EnumStructureRotation rotation);

	@Override
	public Structure setContext(World world, BlockPos pivot, EnumStructureRotation rotation)
	{
		Structure str = super.setContext(world, pivot, rotation);
		sub = pickSubStructure(world, pivot, rotation).setContext(world, pivot, rotation);
		return str;
	}

	@Override
	public StructureGenerateResult generate()
	{
		StructureGenerateResult sgr = sub.generate();
		finish(sgr.successful);
		// The piece's result, holding its placed blocks, is what callers get; the result finish
		// builds for this structure is discarded.
		return sgr;
	}

	@Override
	protected StructureGenerateResult finish(boolean success)
	{
		sub = null;
		return super.finish(success);
	}
}
