/*
 * Runs one shared server, started once with the terraria level type and a fixed seed so the biome
 * layout west of the spawn is the same on every run, and stopped after both tests. The first test
 * finds a forest strip, joins a player at its middle, passes 1000 to the world's info and runs 400
 * server ticks. It then checks that each living non-NPC entity within 32 blocks is of a class the
 * forest's entity entries produce. The second test puts sixteen bunnies in a row and compares
 * MobSpawnCalculator's rate with its last flag off and on. Both tests use the same world, so
 * entities one test adds are still there for the other.
 */
package org.evralor.terraria.common.data.world.spawn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.evralor.terraria.common.content.biome.api.TerrariaBiomeRegistry;
import org.evralor.terraria.common.content.biome.impl.BaseBiomeEntityEntry;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityBunny;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.world.api.WorldgenHelper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class NaturalSpawnTest
{
	@TempDir
	static File gameDir;
	static DedicatedServer server;
	static WorldServer world;

	@BeforeAll
	static void start() throws Exception
	{
		Files.writeString(new File(gameDir, "server.properties").toPath(), "level-type=terraria\nlevel-seed=tc\n");
		server = ServerLaunchWrapper.start(gameDir);
		world = server.func_71218_a(0);
	}

	@AfterAll
	static void stop()
	{
		ServerLaunchWrapper.stop(server);
	}

	@Test
	public void theForestsEntitiesAppearNearAJoinedPlayerByDay()
	{
		// the middle of the first forest west of the spawn
		int x = -150, end;
		// Steps west 5 blocks at a time from x = -150 until the biome at height 40 on z = 0 is
		// forest; this relies on the fixed seed placing a forest to the west.
		while(WorldgenHelper.getBiome(world, new BlockPos(x, 40, 0)) != BiomeTypesTC.FOREST)
			x -= 5;
		// Goes on west from the forest's east edge until the biome changes, so end is the first
		// non-forest sample; a forest found at -200 and ending at -300 gives x = (-200 + -300) / 2
		// = -250.
		for(end = x; WorldgenHelper.getBiome(world, new BlockPos(end, 40, 0)) == BiomeTypesTC.FOREST; end -= 5);
		x = (x + end) / 2;
		// One block above the surface height at that column.
		BlockPos at = new BlockPos(x, WorldgenHelper.getSurfaceY(world, x, 0) + 1, 0);
		EntityPlayerMP player = new EntityPlayerMP(server, world, new GameProfile(UUID.randomUUID(), "Walker"));
		// The handler is built only for what its constructor does to the player; the object itself
		// is not kept.
		new NetHandlerPlayServer(server, player);
		player.func_70107_b(at.func_177958_n() + 0.5D, at.func_177956_o(), 0.5D);
		server.func_184103_al().func_72377_c(player);
		assertEquals(BiomesTC.FOREST, TerrariaBiomeRegistry.forPosition(world, at, null).biome);
		world.func_72912_H().func_76068_b(1000L);
		// 400 ticks give the world many passes of natural spawning around the joined player.
		for(int i = 0; i < 400; ++i)
			server.func_71190_q();
		// Builds the set of classes the forest may spawn: each entry's factory is called once on
		// the world and the class of the result is kept. The cast assumes every entry is a
		// BaseBiomeEntityEntry.
		Set<Class<?>> forest = BiomesTC.FOREST.getBiomeEntities().stream().map(e -> ((BaseBiomeEntityEntry<?>) e).factory.apply(world).getClass()).collect(Collectors.toSet());
		// Keeps living entities other than the player and NPCs whose squared distance to the
		// player is below 32 * 32 = 1024, that is, those within 32 blocks.
		List<Entity> near = world.field_72996_f.stream().filter(e -> e instanceof EntityLivingBase && e != player && !(e instanceof EntityNPC) && e.func_70068_e(player) < 32 * 32).collect(Collectors.toList());
		assertFalse(near.isEmpty());
		// An entity of any other class fails with its own description as the message.
		near.forEach(e -> assertTrue(forest.contains(e.getClass()), e.toString()));
	}

	@Test
	public void creaturesAroundLowerTheCreaturesRateAlone()
	{
		// Sixteen bunnies at x = 0 to 15, y = 100, z = 600.5, grouped around the probe point at x
		// = 8.
		for(int i = 0; i < 16; ++i)
		{
			EntityBunny bunny = new EntityBunny(world);
			bunny.func_70107_b(i, 100D, 600.5D);
			world.func_72838_d(bunny);
		}
		Vec3d at = new Vec3d(8D, 100D, 600D);
		// With the bunnies around, the rate is 0.5 when the last flag is false and 1 when it is
		// true. All other arguments are the same in both calls, so the flag alone decides whether
		// the nearby creatures lower the rate.
		assertEquals(0.5F, MobSpawnCalculator.calculateSpawnRate(world, null, at, 64D, 32, false));
		assertEquals(1F, MobSpawnCalculator.calculateSpawnRate(world, null, at, 64D, 32, true));
	}
}
