/*
 * Starts one dedicated server in a JUnit temporary directory for the whole class, and runs every
 * test against the world it returns for 0. Each test drives that world by hand: tick(n) calls
 * server.func_71190_q n times on the test thread. The server and world are shared, so state left
 * by one test stays for the next. Each test uses its own area (around 200,64,200, -200,80,0,
 * 400,64,400 and -300,-300), so the blocks and entities of different tests lie apart. Each test
 * places blocks or entities, runs a counted number of ticks, then checks what those ticks left
 * behind.
 */
package org.evralor.terraria.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.evralor.terraria.common.content.entity.creatures.critters.EntityBunny;
import org.evralor.terraria.common.content.entity.projectile.EntityFallingStar;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.utils.ScheduledProcess;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class WorldRunningTest
{
	/**
	 * Static, so JUnit creates one directory before the static start method and shares it across
	 * all tests in the class.
	 */
	@TempDir
	static File gameDir;
	static DedicatedServer server;
	static WorldServer world;

	@BeforeAll
	static void start() throws Exception
	{
		// the host's world running, in a world of the host's default type
		Files.write(new File(gameDir, "server.properties").toPath(), "level-type=default\n".getBytes(StandardCharsets.UTF_8));
		// server.properties is written first, so it is already in gameDir when the server is
		// started from that directory.
		server = ServerLaunchWrapper.start(gameDir);
		world = server.func_71218_a(0);
	}

	@AfterAll
	static void stop()
	{
		ServerLaunchWrapper.stop(server);
	}

	/**
	 * A times of zero or less runs no ticks.
	 */
	static void tick(int times)
	{
		for(int i = 0; i < times; ++i)
			server.func_71190_q();
	}

	@Test
	public void randomTicksSpreadGrassAndFluidsFlow()
	{
		BlockPos grass = new BlockPos(200, 64, 200);
		for(int dx = -1; dx <= 1; ++dx)
			for(int dz = -1; dz <= 1; ++dz)
				world.func_175656_a(grass.func_177982_a(dx, 0, dz), BlocksTC.DIRT.func_176223_P());
		// The centre is set after the loop because the 3x3 loop also covers dx = dz = 0 and would
		// otherwise leave dirt there.
		world.func_175656_a(grass, BlocksTC.GRASS_FOREST.func_176223_P());
		BlockPos water = new BlockPos(230, 64, 230);
		world.func_175656_a(water.func_177977_b(), BlocksTC.MARBLE.func_176223_P());
		world.func_175656_a(water, FluidsTC.WATER.getBlock().func_176223_P());
		// The randomTickSpeed rule is set to 4096 only for these 40 ticks and put back to 3 right
		// after them, so later tests on the shared world run with 3.
		world.func_82736_K().func_82764_b("randomTickSpeed", "4096");
		// Fixing the seed makes the world's random draws start from the same point on each run.
		world.field_73012_v.setSeed(20L);
		tick(40);
		world.func_82736_K().func_82764_b("randomTickSpeed", "3");
		int spread = 0;
		for(int dx = -1; dx <= 1; ++dx)
			for(int dz = -1; dz <= 1; ++dz)
				if(world.func_180495_p(grass.func_177982_a(dx, 0, dz)).func_177230_c() == BlocksTC.GRASS_FOREST)
					++spread;
		// The count includes the centre, which starts as GRASS_FOREST, so more than 1 means at
		// least one of the eight dirt neighbours changed.
		assertTrue(spread > 1, "grass blocks: " + spread);
		// Its update came: outside a cubic world the mod's water becomes the host's.
		assertEquals(Blocks.field_150355_j, world.func_180495_p(water).func_177230_c());
	}

	@Test
	public void aCobwebSlowsWhatMovesThroughIt()
	{
		BlockPos web = new BlockPos(-200, 80, 0);
		world.func_175656_a(web, BlocksTC.COBWEB.func_176223_P());
		// caught starts inside the web block: x -199.5 lies in -200 to -199, y 80.2 in 80 to 81,
		// and z 0.5 in 0 to 1. free is ten blocks further along x, where this test places nothing.
		EntityItem caught = new EntityItem(world, -199.5D, 80.2D, 0.5D, new ItemStack(BlocksTC.MARBLE));
		EntityItem free = new EntityItem(world, -189.5D, 80.2D, 0.5D, new ItemStack(BlocksTC.MARBLE));
		caught.field_70159_w = free.field_70159_w = 0.2D;
		world.func_72838_d(caught);
		world.func_72838_d(free);
		// After a single tick, caught must have lost more than half of its 0.2, while free must
		// keep more than three quarters of it.
		tick(1);
		assertTrue(caught.field_70159_w < 0.1D, "in the web: " + caught.field_70159_w);
		assertTrue(free.field_70159_w > 0.15D, "in the air: " + free.field_70159_w);
	}

	@Test
	public void aJoinedPlayerKeepsTheCrittersNearItFromIdling()
	{
		EntityPlayerMP player = new EntityPlayerMP(server, world, new GameProfile(UUID.randomUUID(), "Watcher"));
		new NetHandlerPlayServer(server, player);
		player.func_70107_b(400.5D, 65D, 400.5D);
		server.func_184103_al().func_72377_c(player);
		assertTrue(world.field_73010_i.contains(player));
		// This lays a 101 by 21 marble floor at y 64 under the player (x 400.5) and both bunnies.
		// near stands 5 blocks from the player along x and far stands 80 blocks away.
		for(int x = 390; x <= 490; ++x)
			for(int z = 390; z <= 410; ++z)
				world.func_175656_a(new BlockPos(x, 64, z), BlocksTC.MARBLE.func_176223_P());
		EntityBunny near = new EntityBunny(world), far = new EntityBunny(world);
		near.func_70107_b(405.5D, 65D, 400.5D);
		far.func_70107_b(480.5D, 65D, 400.5D);
		world.func_72838_d(near);
		world.func_72838_d(far);
		// The 110 ticks go past the bound of 100 used by both checks: near must stay under it and
		// far must reach it.
		tick(110);
		assertTrue(near.func_70654_ax() < 100, "near: " + near.func_70654_ax());
		assertTrue(far.func_70654_ax() >= 100, "far: " + far.func_70654_ax());
	}

	@Test
	public void weatherEffectsAndScheduledProcessesRunEachTick()
	{
		// Stars fall at night.
		world.func_72912_H().func_76068_b(18000L);
		EntityFallingStar star = new EntityFallingStar(world, new BlockPos(-300, 120, -300), new BlockPos(-300, 64, -300));
		world.func_72942_c(star);
		AtomicBoolean ran = new AtomicBoolean();
		ScheduledProcess.schedule(3, () -> ran.set(true));
		// The star's y is taken before any tick, so the next check shows that it moved within two
		// ticks.
		double y = star.field_70163_u;
		// Scheduled with 3: after two ticks the task must not have run, and the third tick must
		// run it.
		tick(2);
		assertNotEquals(y, star.field_70163_u);
		assertTrue(!ran.get());
		tick(1);
		assertTrue(ran.get());
	}
}
