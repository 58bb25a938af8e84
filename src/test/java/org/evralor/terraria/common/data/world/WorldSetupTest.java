/*
 * Starts a dedicated server in a temporary game directory whose properties ask for the terraria
 * level type, with a listener put on the Forge event bus first so it catches the setup event fired
 * while the server creates its world. The test then checks that exactly one event arrived, that it
 * carries the world and that world's data object, and that a guide NPC stands among the world's
 * entities.
 */
package org.evralor.terraria.common.data.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.evralor.terraria.api.events.world.WorldSetupEvent;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.NPCsTC;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class WorldSetupTest
{
	@TempDir
	static File gameDir;

	public static class Listener
	{
		/**
		 * Each event the bus delivers is kept in arrival order, so the test can count them and
		 * read the first.
		 */
		final List<WorldSetupEvent> heard = new ArrayList<>();

		@SubscribeEvent
		public void setup(WorldSetupEvent e)
		{
			heard.add(e);
		}
	}

	@Test
	public void aNewTerrariaWorldIsSetUpOnceWhenItsSpawnIsChosen() throws Exception
	{
		Files.write(new File(gameDir, "server.properties").toPath(), "level-type=terraria\n".getBytes(StandardCharsets.UTF_8));
		Listener listener = new Listener();
		// Registering has to come before the start, because the setup event fires during the start
		// and a later listener would hear nothing.
		MinecraftForge.EVENT_BUS.register(listener);
		DedicatedServer server = ServerLaunchWrapper.start(gameDir);
		try
		{
			WorldServer world = server.func_71218_a(0);
			// Exactly one event for the new world; a second one would mean the setup ran twice.
			assertEquals(1, listener.heard.size());
			assertSame(world, listener.heard.get(0).getWorld());
			assertSame(WorldDataTC.get(world), listener.heard.get(0).data);
			// the new world gets its guide
			assertTrue(world.field_72996_f.stream().anyMatch(e -> e instanceof EntityNPC && ((EntityNPC) e).getNpcType() == NPCsTC.GUIDE));
		} finally
		{
			// In finally, so a failed assertion still stops the server.
			ServerLaunchWrapper.stop(server);
		}
	}
}
