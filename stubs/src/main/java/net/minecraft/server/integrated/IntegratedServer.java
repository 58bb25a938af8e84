// Stand-in for Minecraft 1.12.2's net.minecraft.server.integrated.IntegratedServer (host class; only what the mod calls).
package net.minecraft.server.integrated;

import java.io.File;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer
{
	public IntegratedServer(File dataDir)
	{
		super(dataDir);
	}
}
