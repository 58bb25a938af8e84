// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.api.worldgen.CubePrimer (other mod; only what this mod calls).
package io.github.opencubicchunks.cubicchunks.api.worldgen;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

/**
 * The block states of one 16x16x16 cube, by local coordinates 0..15. Unset positions read as air.
 */
public class CubePrimer
{
	private final IBlockState[] states = new IBlockState[4096];

	private static int index(int x, int y, int z)
	{
		return x << 8 | z << 4 | y;
	}

	public void setBlockState(int x, int y, int z, IBlockState state)
	{
		states[index(x, y, z)] = state;
	}

	/**
	 * @return the state set at this position, or null where none was set.
	 */
	public IBlockState getSetState(int x, int y, int z)
	{
		return states[index(x, y, z)];
	}
}
