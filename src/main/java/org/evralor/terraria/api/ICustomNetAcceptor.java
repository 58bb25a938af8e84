/*
 * Marks a wire-interacting block that takes a signal from a WireNetwork together with a message
 * object and returns an object in reply; getAcceptorName defaults to null.
 */
package org.evralor.terraria.api;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.IWireInteractionBlock;
import org.evralor.terraria.common.data.world.wires.WireNetwork;

public interface ICustomNetAcceptor
		extends IWireInteractionBlock
{
	default String getAcceptorName()
	{
		return null;
	}
	
	Object acceptSignal(World world, BlockPos pos, WireNetwork network, Object message);
}
