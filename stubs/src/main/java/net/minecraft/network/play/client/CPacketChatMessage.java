// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.client.CPacketChatMessage (host class): a chat line or command the player sends.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class CPacketChatMessage implements Packet<INetHandlerPlayServer>
{
	private final String message;

	public CPacketChatMessage(String message)
	{
		this.message = message.length() > 256 ? message.substring(0, 256) : message;
	}

	public String func_149439_c()
	{
		return message;
	}

	@Override
	public void func_148833_a(INetHandlerPlayServer handler)
	{
		handler.func_147354_a(this);
	}
}
