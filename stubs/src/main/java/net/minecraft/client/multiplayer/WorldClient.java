// Stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.WorldClient (host class; only what the mod calls).
package net.minecraft.client.multiplayer;

public class WorldClient
		extends net.minecraft.world.World
{
}
