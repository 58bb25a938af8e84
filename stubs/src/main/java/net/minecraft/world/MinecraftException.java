// Stand-in for Minecraft 1.12.2's net.minecraft.world.MinecraftException (host class; only what the mod calls).
package net.minecraft.world;

public class MinecraftException extends Exception
{
	public MinecraftException(String message)
	{
		super(message);
	}
}
