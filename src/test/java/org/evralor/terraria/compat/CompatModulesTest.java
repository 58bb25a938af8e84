/*
 * Starts a dedicated server in a temporary directory for this test and checks that each of the
 * seven listed mods is loaded, that McCue's library toggle is set and that the Vivecraft compat
 * module holds a vrPlayer, then stops the server.
 */
package org.evralor.terraria.compat;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.evralor.mccue.api.McCueToggles;
import org.evralor.terraria.compat.vivecraft.VivecraftCompat;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CompatModulesTest
{
	@Test
	public void theServerStartBuildsTheModulesOfTheModsPresent(@TempDir File gameDir)
	{
		DedicatedServer server = ServerLaunchWrapper.start(gameDir);
		for(String modid : new String[] { "hammercore", "cubicchunks", "jei", "journeymap", "lux", "mccue", "viveapi" })
			assertTrue(Loader.isModLoaded(modid), modid);
		assertTrue(McCueToggles.mcCUEAsLibrary);
		assertNotNull(VivecraftCompat.vrPlayer);
		ServerLaunchWrapper.stop(server);
	}
}
