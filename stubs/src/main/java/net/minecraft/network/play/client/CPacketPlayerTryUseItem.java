// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.client.CPacketPlayerTryUseItem (host class): a right-click in the air.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;
import net.minecraft.util.EnumHand;

/**
 * Unlike Minecraft's, this stub cannot be read from or written to a PacketBuffer.
 */
public class CPacketPlayerTryUseItem implements Packet<INetHandlerPlayServer>
{
	private EnumHand hand;

	public CPacketPlayerTryUseItem()
	{
	}

	public CPacketPlayerTryUseItem(EnumHand handIn)
	{
		hand = handIn;
	}

	@Override
	public void func_148833_a(INetHandlerPlayServer handler)
	{
		handler.func_147346_a(this);
	}

	public EnumHand func_187028_a()
	{
		return hand;
	}
}
