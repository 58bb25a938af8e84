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
	@Test
	public void theClientCommandWeavesTheClientPatchesAndPlaysItsInput(@TempDir File gameDir) throws Exception
	{
		File logFile = new File(gameDir, "client.log");
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dfml.coreMods.load=org.evralor.terraria.asm.TerrariaCraftCoremod", "-Dmixin.debug.countInjections=true",
				"-cp", System.getProperty("java.class.path"), "net.minecraft.launchwrapper.Launch",
				"--tweakClass", "net.minecraftforge.fml.common.launcher.FMLTweaker", "--gameDir", gameDir.getPath(), "--levelType", "terraria")
				.redirectErrorStream(true).redirectOutput(logFile).start();
		try(OutputStream in = p.getOutputStream())
		{
			in.write("MOUSE 100 128\nBUTTON0\nMOUSE 100 225\nBUTTON0\nE\nESCAPE\n/tc\nquit\n".getBytes(StandardCharsets.UTF_8));
		}
		assertTrue(p.waitFor(120, TimeUnit.SECONDS));
		String log = new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8);
		assertEquals(0, p.exitValue(), log);
		// the player's renderer comes from the render manager's patch, which alone calls this
		assertTrue(log.contains("Initialized custom player models!"), log);
		assertFalse(log.contains("failed mixins.terraria.json:client.RenderManagerMixin"), log);
		// every client patch whose target the start loads (font and entity renderers, texture map, model loading) applies
		assertFalse(log.contains("failed mixins.terraria.json:client."), log);
		int inventory = log.indexOf("Screen: org.evralor.terraria.client.gui.terra.GuiNewInventory");
		int tweaks = log.indexOf("Screen: org.evralor.terraria.client.secure.InitialTweaksAndWarnings");
		assertTrue(tweaks > 0 && tweaks < inventory, log);
		assertTrue(log.indexOf("Screen: none", inventory) > inventory, log);
		assertTrue(log.contains("[CHAT] Usage: /tc"), log);
	}
}
