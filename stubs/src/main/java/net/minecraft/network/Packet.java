// Stand-in for Minecraft 1.12.2's net.minecraft.network.Packet (host class; only what the mod calls).
package net.minecraft.network;

import java.io.IOException;

/**
 * Minecraft's also declares reading and writing the packet through a PacketBuffer; this has
 * neither.
 */
public interface Packet<T extends INetHandler>
{
	void func_148833_a(T handler);
}
