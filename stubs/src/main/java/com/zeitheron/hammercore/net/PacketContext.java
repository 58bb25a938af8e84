// Stand-in for the library class com.zeitheron.hammercore.net.PacketContext (only what the mod uses).
package com.zeitheron.hammercore.net;

import com.zeitheron.hammercore.HammerCore;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

/** Where a packet is handled: the side, the server and (on the server) the player that sent it. */
public class PacketContext
{
	public final Side side;
	public final MinecraftServer server;
	public final EntityPlayerMP sender;
	IPacket reply;

	public PacketContext(Side side, MinecraftServer server, EntityPlayerMP sender)
	{
		this.side = side;
		this.server = server;
		this.sender = sender;
	}

	public EntityPlayerMP getSender()
	{
		return sender;
	}

	/** The sender on the server, the game's own player on the client. */
	public EntityPlayer getPlayer()
	{
		return side == Side.SERVER ? sender : HammerCore.renderProxy.getClientPlayer();
	}

	/** The packet to send back to where this one came from once it is handled. */
	public PacketContext withReply(IPacket reply)
	{
		this.reply = reply;
		return this;
	}

	public IPacket getReply()
	{
		return reply;
	}
}
