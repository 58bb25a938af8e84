/*
 * Starts one dedicated server for all tests in a temporary directory, set through
 * server.properties to the terraria level type, seed tc and tiny world size, and checks generation
 * in its dimension 0 world. The server and world are static, so players, loaded cubes and saved
 * data from one test remain for the next. The run helper joins a fake player that may run any
 * command and records the text it is sent, which tests then parse.
 */
package org.evralor.terraria.world.surface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.worldgen.CubePrimer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.evralor.terraria.api.core.IServerTC;
import org.evralor.terraria.api.world.gen.BigStructureData;
import org.evralor.terraria.api.world.gen.StructurePreps;
import org.evralor.terraria.common.data.world.DataEvents;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.BigStructuresTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.world.api.WorldgenHelper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TerrariaWorldGenTest
{
	@TempDir
	static File gameDir;
	static DedicatedServer server;
	static WorldServer world;

	@BeforeAll
	static void start() throws Exception
	{
		Files.writeString(new File(gameDir, "server.properties").toPath(), "level-type=terraria\nlevel-seed=tc\ngenerator-settings={\"world_size\":\"terraria:tiny\"}\n");
		server = ServerLaunchWrapper.start(gameDir);
		world = server.func_71218_a(0);
	}

	@AfterAll
	static void stop()
	{
		ServerLaunchWrapper.stop(server);
	}

	/**
	 * Places a new player at (x, 40, z), joins it and runs command as it; joined[0] gets the
	 * player so the caller can move it. The player is never removed, and the returned builder
	 * keeps collecting whatever is later sent to it.
	 */
	static StringBuilder run(EntityPlayerMP[] joined, double x, double z, String command)
	{
		StringBuilder out = new StringBuilder();
		EntityPlayerMP player = new EntityPlayerMP(server, world, new GameProfile(UUID.randomUUID(), "Steve"))
		{
			@Override
			public void func_145747_a(ITextComponent component)
			{
				out.append(component.func_150260_c()).append('\n');
			}

			@Override
			public boolean func_70003_b(int permLevel, String commandName)
			{
				// True for any level and name asked, so no command is refused.
				return true;
			}
		};
		player.func_70107_b(x, 40D, z);
		server.func_184103_al().func_72377_c(player);
		joined[0] = player;
		server.func_71187_D().func_71556_a(player, command);
		return out;
	}

	@Test
	public void theSpawnAreaIsTheGeneratorsAndAFarPlayerGetsItsCubes()
	{
		TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(world);
		assertNotNull(gen);
		// This test does not load the cube at the height getGenHeight gives for column (4, 4)
		// itself; it must already be loaded and populated.
		CubePos spawn = CubePos.fromBlockCoords(4, gen.getGenHeight(4, 4), 4);
		ICube cube = world.getCubeCache().getLoadedCube(spawn);
		assertTrue(cube != null && cube.isPopulated());
		// A fresh primer for the same cube gives the generator's raw output to compare with the
		// populated world.
		CubePrimer primer = gen.generateCube(spawn.getX(), spawn.getY(), spawn.getZ());
		int set = 0, same = 0;
		for(int x = 0; x < 16; ++x)
			for(int y = 0; y < 16; ++y)
				for(int z = 0; z < 16; ++z)
				{
					IBlockState state = primer.getSetState(x, y, z);
					if(state != null && state.func_185904_a().func_76230_c())
					{
						++set;
						// population may turn one soil into another (mud into jungle grass), not into air
						IBlockState placed = world.func_180495_p(spawn.localToBlock(x, y, z));
						if(placed.func_185904_a().func_76230_c() && "terraria".equals(placed.func_177230_c().getRegistryName().func_110624_b()))
							++same;
					}
				}
		// With set = 400 the bound is 400 * 3 / 4 = 300, so 301 matches are needed; set > 256 asks
		// that over a sixteenth of the 4096 positions be solid.
		assertTrue(set > 256 && same > set * 3 / 4, same + " of " + set);

		EntityPlayerMP[] far = new EntityPlayerMP[1];
		run(far, 300.5D, -200.5D, "tc server get evil_type");
		// Coordinates are floored, so the player at (300.5, -200.5) stands in block column x 300,
		// z -201.
		ICube farCube = world.getCubeCache().getLoadedCube(CubePos.fromBlockCoords(300, 40, -201));
		assertTrue(farCube != null && farCube.isPopulated());
		assertTrue(DataEvents.watchedCubes.get(0).contains(farCube.getCoords()));
		// the player goes away: its old cubes are no longer watched, the spawn area still is
		far[0].func_70107_b(900.5D, 40D, 900.5D);
		// A single func_71190_q call after the move must be enough to drop the far cubes from the
		// watched set.
		server.func_71190_q();
		assertFalse(DataEvents.watchedCubes.get(0).contains(farCube.getCoords()));
		assertTrue(DataEvents.watchedCubes.get(0).contains(spawn));
	}

	@Test
	public void locateNamesAGeneratedStructureAndTheWorldAnswersItsSettings()
	{
		EntityPlayerMP[] player = new EntityPlayerMP[1];
		String out = run(player, 0.5D, 0.5D, "tc server locate terraria:crimson_chasms").toString();
		// Takes the first three integers, possibly negative, that follow '> ' in the output.
		Matcher m = Pattern.compile("> (-?\\d+) (-?\\d+) (-?\\d+)").matcher(out);
		assertTrue(m.find(), out);
		CubePos at = CubePos.fromBlockCoords(new BlockPos(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))));
		boolean placed = false;
		// A structure in any of the 27 cubes within one cube of the reported position counts.
		for(int dx = -1; dx <= 1; ++dx)
			for(int dy = -1; dy <= 1; ++dy)
				for(int dz = -1; dz <= 1; ++dz)
					placed |= IServerTC.get(server).getStructureData().isAnyStructureAt(at.add(dx, dy, dz));
		assertTrue(placed, out);
		assertTrue(new File(IServerTC.get(server).getWorldDirectory(), "terraria/big_structures/summary.dat").isFile());

		String evil = run(player, 0.5D, 0.5D, "tc server get evil_type").toString();
		assertTrue(evil.contains("This world has terraria:"), evil);
		String times = run(player, 0.5D, 0.5D, "tc server get gen_times").toString();
		assertTrue(times.contains("terraria:ores: ") && !times.contains("Overall: 0 ns"), times);
	}

	@Test
	public void aSecondChasmWhoseFirstTryMeetsTheFirstChasmTriesFurther()
	{
		TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(world);
		// With the first chasm's own seed, the second chasm's first try lands on the first chasm.
		StructurePreps preps = new StructurePreps(BigStructuresTC.CRIMSON_CHASMS, UUID.randomUUID(), BigStructureData.getStructureSeed(0, gen, BigStructuresTC.CRIMSON_CHASMS));
		BlockPos first = BigStructuresTC.CRIMSON_CHASMS.determineGenerationPosition(0, preps, gen);
		BlockPos second = BigStructuresTC.CRIMSON_CHASMS.determineGenerationPosition(1, preps, gen);
		assertNotNull(second);
		// Only horizontal distance counts: dx = 60, dz = 80 gives 100 and passes; dx = 50, dz = 80
		// gives about 94.3 and fails.
		assertTrue(Math.hypot(second.func_177958_n() - first.func_177958_n(), second.func_177952_p() - first.func_177952_p()) >= 96, second.toString());
	}

	@Test
	public void aMeteoriteSentByTheConsoleLands()
	{
		server.func_71187_D().func_71556_a(server, "tc server action meteorite");
		List<BlockPos> landed = WorldDataTC.get(world).getMeteoritePositions();
		// Each pass re-checks the same list object, so the loop ends early only if the world data
		// adds landings to that very list; after 4000 calls the assertion below fails.
		for(int i = 0; i < 4000 && landed.isEmpty(); ++i)
			server.func_71190_q();
		assertFalse(landed.isEmpty());
		for(BlockPos pos : landed)
			assertEquals(BlocksTC.METEORITE_ORE, world.func_180495_p(pos).func_177230_c(), pos.toString());
	}
}
