package org.evralor.terraria.utils.forge;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class GameThreadHelper
{
	public static boolean isOnServerThread()
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		// Null while no integrated or dedicated server is running, so a client on a remote server
		// never counts as on the server thread.
		return server != null && server.func_152345_ab();
	}
	
	public static boolean isOnClientThread()
	{
		// The side check runs first, so a dedicated server never calls into the client class.
		return FMLCommonHandler.instance().getSide() == Side.CLIENT && Minecraft.func_71410_x().func_152345_ab();
	}
	
	/**
	 * Runs the task on the main thread of the given side: at once when already there, else as a
	 * scheduled task. A server-side task with no integrated or dedicated server running (a client
	 * connected to a remote server) runs on the client thread of the world.
	 */
	public static void runOnMainThread(Side side, World world, Runnable task)
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		if(side == Side.SERVER && server != null)
		{
			if(server.func_152345_ab()) task.run();
			else server.func_152344_a(task);
		} else if(world == null || world.field_72995_K)
			Minecraft.func_71410_x().func_152344_a(task);
		else task.run();
	}
}
