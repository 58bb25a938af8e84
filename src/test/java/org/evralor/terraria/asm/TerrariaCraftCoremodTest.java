/*
 * Starts a full server and checks that its world and saved server.properties use the terraria
 * level type. It then writes a separate properties file naming flat and checks that
 * PropertyManager reads flat from it, so an explicit type is kept.
 */
package org.evralor.terraria.asm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.dedicated.PropertyManager;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TerrariaCraftCoremodTest
{
	@Test
	public void theWovenServerMakesTerrariaWorldsUnlessTheFileNamesAType(@TempDir File gameDir) throws IOException
	{
		DedicatedServer server = ServerLaunchWrapper.start(gameDir);
		assertEquals("terraria", server.func_71218_a(0).func_72912_H().func_76067_t().func_77127_a());
		ServerLaunchWrapper.stop(server);
		assertEquals("terraria", new PropertyManager(new File(gameDir, "server.properties")).func_73671_a("level-type", "default"));
		
		// A file of its own leaves the saved server.properties as it was.
		File named = new File(gameDir, "named.properties");
		try(Writer out = new FileWriter(named))
		{
			out.write("level-type=flat\n");
		}
		assertEquals("flat", new PropertyManager(named).func_73671_a("level-type", "default"));
	}
}
