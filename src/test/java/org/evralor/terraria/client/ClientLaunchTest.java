package org.evralor.terraria.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The README's client command in a JVM of its own: Launch with FML's client tweaker weaves the client patches. */
public class ClientLaunchTest
{
	/**
	 * Runs the client in a JVM of its own so the coremod and tweaker weave classes as they load,
	 * and returns the combined output.
	 */
	static String run(File gameDir, String input) throws Exception
	{
		File logFile = new File(gameDir, "client.log");
		// Error output is merged into the same log file so that mixin failure lines and screen
		// names can all be searched in one string.
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dfml.coreMods.load=org.evralor.terraria.asm.TerrariaCraftCoremod", "-Dmixin.debug.countInjections=true",
				"-cp", System.getProperty("java.class.path"), "net.minecraft.launchwrapper.Launch",
				"--tweakClass", "net.minecraftforge.fml.common.launcher.FMLTweaker", "--gameDir", gameDir.getPath())
				.redirectErrorStream(true).redirectOutput(logFile).start();
		// The whole script is written before the stream closes, and each script ends with quit,
		// which the wait below relies on to see an exit within 180 seconds.
		try(OutputStream in = p.getOutputStream())
		{
			in.write(input.getBytes(StandardCharsets.UTF_8));
		}
		assertTrue(p.waitFor(180, TimeUnit.SECONDS));
		String log = new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8);
		// The log is the failure message, so a nonzero exit shows the client's own output.
		assertEquals(0, p.exitValue(), log);
		return log;
	}

	@Test
	public void theClientCommandWeavesTheClientPatchesAndPlaysItsInput(@TempDir File gameDir) throws Exception
	{
		String log = run(gameDir, "MOUSE 100 128\nBUTTON0\nMOUSE 100 225\nBUTTON0\nMOUSE 200 115\nBUTTON0\nMOUSE 100 195\nBUTTON0\n"
				+ "MOUSE 310 20\nBUTTON0\nBACK 64\nTYPE My World\nMOUSE 300 115\nBUTTON0\nMOUSE 300 160\nBUTTON0\nMOUSE 280 220\nBUTTON0\nE\nESCAPE\n/tc\nquit\n");
		// the player's renderer comes from the render manager's patch, which alone calls this
		assertTrue(log.contains("Initialized custom player models!"), log);
		assertFalse(log.contains("failed mixins.terraria.json:client.RenderManagerMixin"), log);
		// every client patch whose target the start loads (font and entity renderers, texture map, model loading) applies
		assertFalse(log.contains("failed mixins.terraria.json:client."), log);
		int inventory = log.indexOf("Screen: org.evralor.terraria.client.gui.terra.GuiNewInventory");
		int create = log.indexOf("Screen: org.evralor.terraria.client.gui.oow.GuiCreateNewWorld");
		// create > 0 also rules out -1, and inventory coming after it proves that both screens
		// opened and in that order.
		assertTrue(create > 0 && create < inventory, log);
		// Searching from the inventory's position means "Screen: none" must come after it, so
		// escape closed the inventory.
		assertTrue(log.indexOf("Screen: none", inventory) > inventory, log);
		assertTrue(log.contains("[CHAT] Usage: /tc"), log);

		// a second start lists the saved world and plays it again, of the evil chosen when it was created
		log = run(gameDir, "MOUSE 200 115\nBUTTON0\nMOUSE 200 38\nBUTTON0\n/tc server get evil_type\nquit\n");
		// Both runs share gameDir, so the world created by the first run is listed as a button on
		// the second start.
		assertTrue(log.contains("button 10 \"My World (My World)\""), log);
		assertTrue(log.contains("[CHAT] This world has terraria:crimson as evil."), log);
	}
}
