/*
 * Builds an add-on from test resources, starts a server with it, and checks what its scripts
 * registered and printed. The resource folder is copied into the game directory and its Java
 * source compiled in place against the test class path. The folder is then added to the mod class
 * loader before the launcher starts. Console output is captured during start so that both scripts'
 * log lines can be checked afterwards.
 */
package org.evralor.terraria.asm.addons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.tools.ToolProvider;

import net.minecraft.item.Item;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.apache.commons.io.FileUtils;
import org.evralor.terraria.api.items.extras.ItemExtraDataTC;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class AddonLoaderTest
{
	@Test
	public void anAttachedAddOnHasItsScriptedItems(@TempDir File gameDir) throws Exception
	{
		// the add-on (test data) built into a folder of its own and attached as dev_addons.txt attaches a jar
		File addon = new File(gameDir, "gems");
		FileUtils.copyDirectory(new File(AddonLoaderTest.class.getResource("/addon").toURI()), addon);
		// -proc:none turns off annotation processing; 0 means javac reported no errors, and
		// without -d the class file lands beside its source inside the folder given to the loader.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-proc:none", "-cp", System.getProperty("java.class.path"), new File(addon, "example/gems/GemsAddon.java").getPath()));
		Loader.instance().getModClassLoader().addFile(addon);
		
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		DedicatedServer server;
		try
		{
			server = ServerLaunchWrapper.start(gameDir);
		} finally
		{
			System.setOut(console);
		}
		Item ruby = ForgeRegistries.ITEMS.getValue(new ResourceLocation("gems", "ruby"));
		assertEquals(30, ruby.func_77639_j());
		assertEquals(150, ItemExtraDataTC.get(ruby).getSellValue());
		assertTrue(out.toString().contains("Ruby: registered as gems:ruby"), out.toString());
		// opal.js lacks addRecipes
		assertFalse(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("gems", "opal")));
		// The check depends on the exact wording, which names the script by its path and its
		// add-on id.
		assertTrue(out.toString().contains("assets/gems/scripts/opal.js of gems: function addRecipes(craftery) does not exist!"), out.toString());
		ServerLaunchWrapper.stop(server);
	}
}
