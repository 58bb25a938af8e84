// Stand-in for Minecraft 1.12.2's net.minecraft.network.INetHandler (host class; only what the mod calls).
package net.minecraft.network;

/**
 * Minecraft's declares a disconnect callback; this stub declares nothing.
 */
public interface INetHandler
{
}
