// Stand-in for Forge 1.12.2's net.minecraftforge.common.util.BlockSnapshot (host class; only what the mod calls).
package net.minecraftforge.common.util;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block state remembered at a position, to be put back later.
 */
public class BlockSnapshot
{
	private final World world;
	private final BlockPos pos;
	private final IBlockState replacedBlock;

	public BlockSnapshot(World world, BlockPos pos, IBlockState state)
	{
		this.world = world;
		this.pos = pos.func_185334_h();
		this.replacedBlock = state;
	}

	public boolean restore()
	{
		return restore(false);
	}

	/** Puts the remembered state back when the block there changed (or always when forced). */
	public boolean restore(boolean force)
	{
		IBlockState current = world.func_180495_p(pos);
		if(current != replacedBlock && !force && current.func_177230_c() != replacedBlock.func_177230_c())
			return false;
		// Unlike Forge, tile entity data is not restored.
		world.func_180501_a(pos, replacedBlock, 3);
		return true;
	}
}
