// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.client.CPacketCloseWindow (host class): the client closed its container's screen.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class CPacketCloseWindow implements Packet<INetHandlerPlayServer>
{
	private final int windowId;

	public CPacketCloseWindow(int windowId)
	{
		this.windowId = windowId;
	}

	@Override
	public void func_148833_a(INetHandlerPlayServer handler)
	{
		handler.func_147356_a(this);
	}
}
