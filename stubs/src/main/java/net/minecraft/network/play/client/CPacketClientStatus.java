// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.client.CPacketClientStatus (host class): the client asks to respawn.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class CPacketClientStatus implements Packet<INetHandlerPlayServer>
{
	private final CPacketClientStatus.State status;

	public CPacketClientStatus(CPacketClientStatus.State status)
	{
		this.status = status;
	}

	public CPacketClientStatus.State func_149435_c()
	{
		return status;
	}

	@Override
	public void func_148833_a(INetHandlerPlayServer handler)
	{
		handler.func_147342_a(this);
	}

	/**
	 * This stub has only PERFORM_RESPAWN; Minecraft's enum also has REQUEST_STATS.
	 */
	public enum State
	{
		PERFORM_RESPAWN
	}
}
