/*
 * Marks a wire-interacting block that is told when a WireNetwork signals it at a world position,
 * with no message passed and nothing returned.
 */
package org.evralor.terraria.api;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.IWireInteractionBlock;
import org.evralor.terraria.common.data.world.wires.WireNetwork;

public interface IWireNetAcceptor
		extends IWireInteractionBlock
{
	void acceptSignal(World world, BlockPos blockPos, WireNetwork signal);
}
