/*
 * Starts a dedicated server in a temporary game directory and checks that the mod came up with it:
 * its instance, proxy, config file, an item, a block and the tc command. It then runs tc with
 * System.out captured, expects text naming /tc, and stops the server.
 */
package org.evralor.terraria;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import net.minecraft.command.CommandHandler;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TerrariaCraftStartTest
{
	@Test
	public void theLauncherLoadsTheModAndTheServerAnswersTc(@TempDir File gameDir)
	{
		DedicatedServer server = ServerLaunchWrapper.start(gameDir);
		assertNotNull(TerrariaCraft.instance);
		assertNotNull(TerrariaCraft.proxy);
		assertTrue(new File(gameDir, "terraria/ModConfigs.cfg").isFile());
		ResourceLocation item = ItemsTC.COPPER_COIN.getRegistryName();
		// The null check comes first, so the registry lookup and the terraria comparison only run
		// on a real name.
		assertTrue(item != null && ForgeRegistries.ITEMS.containsKey(item) && "terraria".equals(item.func_110624_b()));
		assertTrue(ForgeRegistries.BLOCKS.containsKey(BlocksTC.DAYBLOOM_CROP.getRegistryName()));
		assertTrue(((CommandHandler) server.func_71187_D()).func_71555_a().containsKey("tc"));
		
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try
		{
			server.func_71187_D().func_71556_a(server, "tc");
		} finally
		{
			// Restoring the console in finally keeps later output on the real stream even if the
			// command throws.
			System.setOut(console);
		}
		assertTrue(out.toString().contains("/tc"), out.toString());
		ServerLaunchWrapper.stop(server);
	}
}
