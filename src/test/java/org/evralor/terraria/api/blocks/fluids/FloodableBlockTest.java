/*
 * Checks how a floodable block treats a fluid already at its position: a switch keeps the water
 * and gives it back when removed, while a clay pot gives way to lava.
 */
package org.evralor.terraria.api.blocks.fluids;

import static org.junit.jupiter.api.Assertions.assertEquals;


import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.ServerTest;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.FluidsTC;
import org.junit.jupiter.api.Test;

public class FloodableBlockTest
		extends ServerTest
{
	@Test
	public void aFluidStaysInAFloodableBlockThatReplacesItAndComesBackWhenTheBlockGoes()
	{
		BlockPos pos = new BlockPos(10, 64, 10);
		world.func_175656_a(pos, FluidsTC.WATER.getBlock().func_176223_P());
		world.func_175656_a(pos, BlocksTC.SWITCH.func_176223_P());
		assertEquals(BlocksTC.SWITCH, world.func_180495_p(pos).func_177230_c());
		assertEquals(FluidsTC.WATER, IFloodableBlock.getFluidState(world, pos).getFluid());

		world.func_175698_g(pos);
		assertEquals(FluidsTC.WATER.getBlock(), world.func_180495_p(pos).func_177230_c());
	}

	@Test
	public void aFloodableBlockThatCannotWithstandTheFluidIsReplacedByIt()
	{
		// This position differs from the first test's, because both tests share one world.
		BlockPos pos = new BlockPos(12, 64, 12);
		world.func_175656_a(pos, FluidsTC.LAVA.getBlock().func_176223_P());
		world.func_175656_a(pos, BlocksTC.CLAY_POT.func_176223_P());
		assertEquals(FluidsTC.LAVA.getBlock(), world.func_180495_p(pos).func_177230_c());
	}
}
