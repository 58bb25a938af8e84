// Stand-in for the library class com.zeitheron.hammercore.client.render.world.VirtualWorld (only what the mod uses).
package com.zeitheron.hammercore.client.render.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

/** Block states by position, outside any real world. */
public class VirtualWorld
{
	protected final Map<BlockPos, IBlockState> states = new HashMap<>();

	public IBlockState func_180495_p(BlockPos pos)
	{
		IBlockState s = states.get(pos);
		return s != null ? s : Blocks.field_150350_a.func_176223_P();
	}

	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags)
	{
		states.put(pos.func_185334_h(), state);
		return true;
	}
}
