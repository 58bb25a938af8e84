/*
 * Drives the tc command through the server's command handler on the shared test server, checking
 * both its effects and its text replies. run captures System.out while one command runs and
 * returns what was printed, which is how error messages are read. join adds a named player that
 * commands can target by name or @a. The tests cover giving buffs, argument errors, exporting
 * recipes and tags, world events and sending a meteorite.
 */
package org.evralor.terraria.common.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;

import org.evralor.terraria.ServerTest;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.crafting.CraftingRegistry;
import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.BuffsTC;
import org.junit.jupiter.api.Test;

public class CommandTCTest
		extends ServerTest
{
	static String run(String command)
	{
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The PrintStream flushes on each println, so the buffer holds the whole reply when the
		// command returns.
		System.setOut(new PrintStream(out, true));
		try
		{
			server.func_71187_D().func_71556_a(server, command);
		} finally
		{
			System.setOut(console);
		}
		return out.toString();
	}

	static EntityPlayerMP join(String name)
	{
		EntityPlayerMP player = new EntityPlayerMP(server, server.func_71218_a(0), new GameProfile(UUID.randomUUID(), name));
		server.func_184103_al().func_181057_v().add(player);
		return player;
	}

	@Test
	public void buffGiveAppliesTheBuffToThePlayer()
	{
		EntityPlayerMP steve = join("Steve");
		// The arguments after the buff id are 120 and 1, and 120 is the duration read back below.
		run("tc buff give Steve terraria:battle 120 1");
		assertTrue(IBuffData.get(steve).isBuffActive(BuffsTC.BATTLE));
		assertEquals(120, IBuffData.get(steve).getTimeLeftFor(BuffsTC.BATTLE));

		// Without the optional duration the buff lasts 600 ticks; @a reaches every player.
		EntityPlayerMP alex = join("Alex");
		run("tc buff give @a terraria:builder");
		assertEquals(600, IBuffData.get(alex).getTimeLeftFor(BuffsTC.BUILDER));
		assertEquals(600, IBuffData.get(steve).getTimeLeftFor(BuffsTC.BUILDER));
	}

	@Test
	public void badArgumentsAnswerWithTheCommandsError()
	{
		// Notch joins first, so the errors below come from the arguments rather than from an
		// unknown player; only the Nobody case tests a missing player.
		join("Notch");
		assertTrue(run("tc buff give Notch terraria:no_such_buff").contains("Buff with id terraria:no_such_buff not found!"));
		assertTrue(run("tc buff give Notch").contains("Missing buff id!"));
		// A duration of 0 is rejected as too small, and none of the failed commands may leave the
		// battle buff on Notch.
		assertTrue(run("tc buff give Notch terraria:battle 0").contains("commands.generic.num.tooSmall"));
		assertFalse(IBuffData.get(server.func_184103_al().func_152612_a("Notch")).isBuffActive(BuffsTC.BATTLE));
		assertTrue(run("tc buff give Nobody terraria:battle").contains("commands.generic.player.notFound"));
		// An unknown subcommand names itself; a group without arguments lists its subcommands.
		assertTrue(run("tc nope").contains("Unknown sub-command: nope"));
		String group = run("tc server");
		assertTrue(group.contains("export") && group.contains("event") && group.contains("locate"), group);
	}

	@Test
	public void serverExportWritesRecipesAndTags() throws Exception
	{
		run("tc server export recipe");
		File recipes = new File(TerrariaCraft.MOD_FOLDER, "exports/recipes.txt");
		// Each recipe takes one line, so the file's line count equals the registry's recipe count;
		// the next check keeps this from passing on zero recipes and an empty file.
		assertEquals(CraftingRegistry.recipes().count(), Files.readAllLines(recipes.toPath()).size());
		assertTrue(CraftingRegistry.recipes().count() > 0);

		assertTrue(run("tc server export tag terraria:nope").contains("Unknown tag type terraria:nope"));
		String out = run("tc server export tag terraria:items");
		assertTrue(out.contains("Exported") && out.contains("terraria:items"), out);
		assertTrue(new File(TerrariaCraft.MOD_FOLDER, "exports/tags/terraria/items").isDirectory());
	}

	@Test
	public void serverEventStartsAndEndsWorldEvents()
	{
		WorldDataTC wd = WorldDataTC.get(server);
		// day stays false for the blood moon and for the first eclipse attempt, which must fail;
		// it turns true only for the second attempt.
		wd.day = false;
		run("tc server event terraria:blood_moon start");
		assertTrue(wd.isEventActive(WorldDataTC.EventIDs.BLOOD_MOON));
		run("tc server event terraria:blood_moon stop");
		assertFalse(wd.isEventActive(WorldDataTC.EventIDs.BLOOD_MOON));
		// A solar eclipse needs daytime.
		run("tc server event terraria:solar_eclipse start");
		assertFalse(wd.isEventActive(WorldDataTC.EventIDs.SOLAR_ECLIPSE));
		wd.day = true;
		run("tc server event terraria:solar_eclipse start");
		assertTrue(wd.isEventActive(WorldDataTC.EventIDs.SOLAR_ECLIPSE));

		// Three malformed forms: an unknown event id, an id with no action, and an action the
		// command does not accept.
		assertTrue(run("tc server event terraria:nope start").contains("Unknown event argument"));
		assertTrue(run("tc server event terraria:rain").contains("Missing event action argument"));
		assertTrue(run("tc server event terraria:rain sideways").contains("Invalid event action"));
	}

	@Test
	public void serverActionMeteoriteSendsAMeteorite()
	{
		WorldDataTC wd = WorldDataTC.get(server);
		// Clearing meteorite first means a non-null value afterwards can only come from this
		// command.
		wd.meteorite = null;
		assertTrue(run("tc server action meteorite").contains("A meteorite is on its way."));
		assertNotNull(wd.meteorite);
	}
}
