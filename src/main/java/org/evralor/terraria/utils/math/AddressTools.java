package org.evralor.terraria.utils.math;

import net.minecraft.util.math.BlockPos;

public class AddressTools
{
	/**
	 * The index 0..4095 of a block within its 16x16x16 cube: y, then z, then x.
	 */
	public static int getLocalAddress(int localX, int localY, int localZ)
	{
		// Only the low four bits of each coordinate are kept, so world coordinates work too: x=17,
		// y=1, z=0 gives 1<<8 | 1 = 257.
		return (localY & 15) << 8 | (localZ & 15) << 4 | (localX & 15);
	}

	public static int getLocalAddress(BlockPos pos)
	{
		return getLocalAddress(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}
}
