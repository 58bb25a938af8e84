/*
 * Tests the world's Terraria data on one server started before all tests, reading the data through
 * WorldDataTC.get or building it directly on the overworld. The first test changes bosses, events,
 * altars and meteorites, stops the server and reloads the overworld, then checks that the new data
 * object read back the same values. The second test registers a fresh instance of this class so
 * onBossDefeated collects boss ids into the static defeated list. It also checks that a sync-form
 * serialize and deserialize carries hardmode and bosses but leaves the receiver's meteorite list
 * as it was. The other tests cover the world tick setting worldMP and the orb counter.
 */
package org.evralor.terraria.common.data.world.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.evralor.terraria.api.events.world.BossDefeatedEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class WorldDataTCTest
{
	@TempDir
	static File gameDir;
	static DedicatedServer server;
	/**
	 * Static, so every registered listener instance writes to the list the test reads.
	 */
	static final List<String> defeated = new ArrayList<>();

	@BeforeAll
	static void start()
	{
		server = ServerLaunchWrapper.start(gameDir);
	}

	/**
	 * Not a test: the instance the second test puts on the event bus receives events through this
	 * method.
	 */
	@SubscribeEvent
	public void onBossDefeated(BossDefeatedEvent e)
	{
		defeated.add(e.boss);
	}

	@Test
	public void worldDataIsSavedWithTheWorldAndReadWhenItLoads()
	{
		WorldDataTC wd = WorldDataTC.get(server);
		assertSame(server.func_71218_a(0).getCapability(WorldDataTC.CAPABILITY_DATA, null), wd);
		wd.defeatBoss(WorldDataTC.BossIDs.KING_SLIME);
		wd.startEvent(WorldDataTC.EventIDs.PARTY);
		wd.altarsBroken = 5;
		wd.getMeteoritePositions().add(new BlockPos(1, 2, 3));

		// Stopping the server saves the world with its data; loadOverworld then reads them into a
		// new object, which assertNotSame confirms.
		ServerLaunchWrapper.stop(server);
		server.loadOverworld();
		WorldDataTC back = WorldDataTC.get(server);
		assertNotSame(wd, back);
		assertTrue(back.isBossDefeated(WorldDataTC.BossIDs.KING_SLIME));
		assertTrue(back.isEventActive(WorldDataTC.EventIDs.PARTY));
		assertEquals(5, back.altarsBroken);
		assertEquals(List.of(new BlockPos(1, 2, 3)), back.getMeteoritePositions());
		assertFalse(back.hardmode);
	}

	@Test
	public void wallOfFleshStartsHardmodeOnceAndTheSyncLeavesSaveOnlyDataOut()
	{
		// A new instance is the subscriber because onBossDefeated is an instance method.
		Object listener = new WorldDataTCTest();
		MinecraftForge.EVENT_BUS.register(listener);
		WorldDataTC wd = new WorldDataTC(server.func_71218_a(0));
		assertTrue(wd.defeatBoss(WorldDataTC.BossIDs.WALL_OF_FLESH));
		assertFalse(wd.defeatBoss(WorldDataTC.BossIDs.WALL_OF_FLESH));
		// Unregistered straight away, so later boss defeats do not reach the list.
		MinecraftForge.EVENT_BUS.unregister(listener);
		assertTrue(wd.hardmode);
		// Only one event arrived, for the first defeat; the repeated defeat returned false and
		// added nothing.
		assertEquals(List.of(WorldDataTC.BossIDs.WALL_OF_FLESH), defeated);

		wd.getMeteoritePositions().add(new BlockPos(4, 5, 6));
		WorldDataTC client = new WorldDataTC(server.func_71218_a(0));
		client.getMeteoritePositions().add(BlockPos.field_177992_a);
		// With true passed to both calls, the client keeps its own meteorite list holding only the
		// origin, and the server's (4, 5, 6) is not carried over.
		client.deserializeNBT(wd.serializeNBT(true), true);
		assertTrue(client.hardmode && client.isBossDefeated(WorldDataTC.BossIDs.WALL_OF_FLESH));
		assertEquals(List.of(BlockPos.field_177992_a), client.getMeteoritePositions());
	}

	@Test
	public void theWorldsTickRunsItsData()
	{
		WorldDataTC wd = WorldDataTC.get(server);
		// Clearing worldMP first shows that the tick assigns it back to the overworld.
		wd.worldMP = null;
		server.func_71218_a(0).func_72835_b();
		assertSame(server.func_71218_a(0), wd.worldMP);
	}

	@Test
	public void brokenOrbsCountTowardsTheBoss()
	{
		// A fresh data object, so the orb count starts from its initial state for this test.
		WorldDataTC wd = new WorldDataTC(server.func_71218_a(0));
		// The first orb, then one, then the third brings the boss.
		assertEquals(3, wd.breakOrb());
		assertEquals(1, wd.breakOrb());
		assertEquals(2, wd.breakOrb());
		assertEquals(1, wd.breakOrb());
	}
}
