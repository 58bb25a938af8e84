/*
 * Starts a dedicated server in a temporary directory once for the class and tests the mod's cube
 * generation passes on the world at index 0 of server.field_71305_c. One test checks that
 * CubeGenPass.getAllPasses holds at least 15 passes, sorted by priority from highest to lowest.
 * The other builds its own TerrariaCubeGenerator and fills stone cubes one at a time. For each
 * cube it calls data.set, then applyPassRNG, then populate for the terraria:dirt_patches pass,
 * until some DIRT shows up.
 */
package org.evralor.terraria.world.passes;

import static org.junit.jupiter.api.Assertions.*;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.core.world.cube.Cube;

import java.io.File;
import java.util.stream.Collectors;

import net.minecraft.block.state.IBlockState;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.PassData;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class GenPassesTest
{
	@TempDir
	static File gameDir;
	static DedicatedServer server;
	static World world;

	@BeforeAll
	static void start()
	{
		server = ServerLaunchWrapper.start(gameDir);
		world = server.field_71305_c[0];
	}

	@AfterAll
	static void stop()
	{
		ServerLaunchWrapper.stop(server);
	}

	static CubeGenPass pass(String name)
	{
		// Looks for the first pass whose registry name is terraria:name; a name with no match
		// throws NoSuchElementException from orElseThrow.
		return CubeGenPass.getAllPasses().stream().filter(p -> p.getRegistryName().equals(new ResourceLocation("terraria", name))).findFirst().orElseThrow();
	}

	/**
	 * Counts the positions in the box from from to from plus size-1 on each axis whose state is
	 * the same object as state. For example, size 32 covers 32768 positions.
	 */
	static int count(BlockPos from, int size, IBlockState state)
	{
		int n = 0;
		for(BlockPos p : BlockPos.func_177980_a(from, from.func_177982_a(size - 1, size - 1, size - 1)))
			if(world.func_180495_p(p) == state)
				++n;
		return n;
	}

	@Test
	public void thePassesAreGatheredInPriorityOrder()
	{
		var passes = CubeGenPass.getAllPasses();
		// If there are fewer than 15, the failure message joins every pass's toString.
		assertTrue(passes.size() >= 15, passes.stream().map(Object::toString).collect(Collectors.joining()));
		// Neighbours with equal priority pass, so only a rise in priority from one pass to the
		// next fails.
		for(int i = 1; i < passes.size(); ++i)
			assertTrue(passes.get(i - 1).getPriority() >= passes.get(i).getPriority());
	}

	@Test
	public void theDirtPatchesPassTurnsStoneToDirtInACube()
	{
		TerrariaCubeGenerator gen = new TerrariaCubeGenerator(world);
		CubeGenPass dirt = pass("dirt_patches");
		PassData data = gen.data.get();
		int changed = 0;
		// Tries up to 16 cubes at cube x 0, 4, 8 … 60, with y 4 and z 0, and stops at the first
		// whose 32-block box gains any DIRT. It fails only if none of the 16 do.
		for(int cx = 0; cx < 16 && changed == 0; ++cx)
		{
			CubePos pos = new CubePos(cx * 4, 4, 0);
			BlockPos min = pos.getMinBlockPos();
			for(BlockPos p : BlockPos.func_177980_a(min, min.func_177982_a(31, 31, 31)))
				world.func_180501_a(p, BlocksTC.STONE.func_176223_P(), 2);
			Cube cube = new Cube(world, pos);
			data.set(gen, cube);
			data.applyPassRNG(dirt, cube);
			dirt.populate(data);
			changed = count(min, 32, BlocksTC.DIRT.func_176223_P());
		}
		assertTrue(changed > 0);
	}
}
