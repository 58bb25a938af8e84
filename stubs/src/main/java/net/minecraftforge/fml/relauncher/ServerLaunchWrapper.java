// Stand-in for Forge 1.12.2's dedicated server start (host): loads the mods found on the class path as FML does, starts a dedicated server and runs each line of standard input as a console command.
package net.minecraftforge.fml.relauncher;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;

public class ServerLaunchWrapper
{
	/**
	 * As Forge's: started outside the launch class loader, it hands over to Launch with FML's server
	 * tweaker, whose launch target it is.
	 */
	public static void main(String[] args) throws Exception
	{
		String gameDir = args.length > 0 ? args[0] : "run";
		// Forge's wrapper only ever hands over to Launch; this one runs the server itself once the
		// launch class loader has loaded it.
		if(!(ServerLaunchWrapper.class.getClassLoader() instanceof LaunchClassLoader))
		{
			Launch.main(new String[] { "--gameDir", gameDir, "--tweakClass", "net.minecraftforge.fml.common.launcher.FMLServerTweaker" });
			return;
		}
		DedicatedServer server = start(new File(gameDir));
		server.setServerThread(Thread.currentThread());
		Thread console = new Thread(() ->
		{
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			try
			{
				String line;
				while((line = in.readLine()) != null && !line.trim().equals("stop"))
				{
					String command = line.trim();
					if(!command.isEmpty())
						server.func_152344_a(() -> server.func_71187_D().func_71556_a(server, command));
				}
			} catch(IOException e)
			{
				e.printStackTrace();
			}
			server.func_152344_a(server::func_71263_m);
		}, "Server console handler");
		console.setDaemon(true);
		console.start();
		server.run();
		stop(server);
	}

	/** The mods' whole lifecycle, then a dedicated server with its overworld, started. */
	public static DedicatedServer start(File gameDir)
	{
		gameDir = gameDir.getAbsoluteFile();
		gameDir.mkdirs();
		FMLLaunchHandler.setSide(Side.SERVER);
		Loader loader = Loader.instance();
		loader.setupGameDir(gameDir);
		loader.loadMods(Collections.emptyList());
		loader.preinitializeMods();
		loader.initializeMods();
		DedicatedServer server = new DedicatedServer(gameDir);
		FMLCommonHandler.instance().handleServerAboutToStart(server);
		server.loadOverworld();
		FMLCommonHandler.instance().handleServerStarting(server);
		FMLCommonHandler.instance().handleServerStarted();
		return server;
	}

	/** Fires stopping, saves the worlds and fires stopped. */
	public static void stop(DedicatedServer server)
	{
		FMLCommonHandler.instance().handleServerStopping();
		server.func_71260_j();
		FMLCommonHandler.instance().handleServerStopped();
	}
}
