// Stand-in for the library class com.zeitheron.hammercore.api.inconnect.InConnectAPI (only what the mod uses).
package com.zeitheron.hammercore.api.inconnect;

import com.zeitheron.hammercore.utils.PositionedStateImplementation;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class InConnectAPI
{
	/** The state wrapped with its world and position, so connected-texture models can look at the neighbours. */
	public static IBlockState makeExtendedPositionedState(IBlockAccess world, BlockPos pos, IBlockState state)
	{
		if(state instanceof PositionedStateImplementation)
			state = ((PositionedStateImplementation) state).getState();
		return new PositionedStateImplementation(world, pos, state);
	}
}
