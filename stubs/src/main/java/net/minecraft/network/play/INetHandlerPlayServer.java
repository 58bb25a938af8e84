// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.INetHandlerPlayServer (host class; only what the mod calls).
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;
import net.minecraft.network.play.client.CPacketChatMessage;
import net.minecraft.network.play.client.CPacketPlayerDigging;

public interface INetHandlerPlayServer extends INetHandler
{
	void func_147345_a(CPacketPlayerDigging packetIn);

	void func_147354_a(CPacketChatMessage packetIn);
}
