package org.evralor.terraria.api.blocks.fluids;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.FluidsTC;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class FloodableBlockTest
{
	@TempDir
	static File gameDir;
	static DedicatedServer server;
	static WorldServer world;

	@BeforeAll
	static void start()
	{
		server = ServerLaunchWrapper.start(gameDir);
		world = server.func_71218_a(0);
	}

	@AfterAll
	static void stop()
	{
		ServerLaunchWrapper.stop(server);
	}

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
		BlockPos pos = new BlockPos(12, 64, 12);
		world.func_175656_a(pos, FluidsTC.LAVA.getBlock().func_176223_P());
		world.func_175656_a(pos, BlocksTC.CLAY_POT.func_176223_P());
		assertEquals(FluidsTC.LAVA.getBlock(), world.func_180495_p(pos).func_177230_c());
	}
}
