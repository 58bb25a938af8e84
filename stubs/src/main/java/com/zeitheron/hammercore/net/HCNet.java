// Stand-in for the library class com.zeitheron.hammercore.net.HCNet (only what the mod uses).
package com.zeitheron.hammercore.net;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The packet channel. There is no connection in this process: each packet is written to a buffer and read
 * back into a new instance, as on the wire, then handled on the receiving side when that side runs here
 * (the server always; the client only in a client game). Client-bound copies are kept in {@link #delivered}.
 */
public class HCNet
{
	private static final Logger LOG = LogManager.getLogger("HCNet");
	public static final HCNet INSTANCE = new HCNet();

	/** Client-bound packets (after the round trip) with their target players (null: all). */
	public final List<Object[]> delivered = new ArrayList<>();

	public static NetworkRegistry.TargetPoint point(World world, Vec3d pos, double range)
	{
		return new NetworkRegistry.TargetPoint(world.field_73011_w.getDimension(), pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, range);
	}

	/** Writes the packet and reads it into a fresh instance. */
	public static IPacket roundTrip(IPacket packet)
	{
		try
		{
			PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
			packet.write(buf);
			IPacket copy = IPacket.create(packet.getClass());
			copy.read(buf);
			return copy;
		} catch(Exception e)
		{
			LOG.error("Failed to transfer packet {}", packet, e);
			return null;
		}
	}

	private static MinecraftServer server()
	{
		return FMLCommonHandler.instance().getMinecraftServerInstance();
	}

	private void toClient(IPacket packet, EntityPlayerMP player)
	{
		IPacket copy = roundTrip(packet);
		if(copy == null)
			return;
		delivered.add(new Object[] { copy, player });
		while(delivered.size() > 256)
			delivered.remove(0);
		if(FMLCommonHandler.instance().getSide() == Side.CLIENT)
		{
			PacketContext ctx = new PacketContext(Side.CLIENT, server(), null);
			IPacket reply = copy.executeOnClient(ctx);
			if(reply == null)
				reply = ctx.getReply();
			if(reply != null)
				toServer(reply, player);
		}
	}

	private void toServer(IPacket packet, EntityPlayerMP sender)
	{
		IPacket copy = roundTrip(packet);
		if(copy == null)
			return;
		PacketContext ctx = new PacketContext(Side.SERVER, server(), sender);
		IPacket reply = copy.executeOnServer(ctx);
		if(reply == null)
			reply = ctx.getReply();
		if(reply != null)
			toClient(reply, sender);
	}

	public void sendTo(IPacket packet, EntityPlayerMP player)
	{
		toClient(packet, player);
	}

	public void sendToAll(IPacket packet)
	{
		toClient(packet, null);
	}

	/**
	 * This stub ignores the point and targets all players, while HammerCore sends only to players
	 * within its range.
	 */
	public void sendToAllAround(IPacket packet, NetworkRegistry.TargetPoint point)
	{
		toClient(packet, null);
	}

	public void sendToAllAroundTracking(IPacket packet, NetworkRegistry.TargetPoint point)
	{
		toClient(packet, null);
	}

	public void sendToAllAroundTracking(IPacket packet, Entity entity)
	{
		toClient(packet, null);
	}

	/**
	 * This stub ignores the dimension, while HammerCore sends only to players in that dimension.
	 */
	public void sendToDimension(IPacket packet, int dimensionId)
	{
		toClient(packet, null);
	}

	/** In a client game the packet comes from the client's player and is handled on the server's thread. */
	public void sendToServer(IPacket packet)
	{
		MinecraftServer server = server();
		Minecraft mc = Minecraft.func_71410_x();
		if(FMLCommonHandler.instance().getSide() == Side.CLIENT && server != null && mc != null && mc.field_71439_g != null)
		{
			EntityPlayerMP sender = server.func_184103_al().func_177451_a(mc.field_71439_g.func_110124_au());
			server.func_152344_a(() -> toServer(packet, sender));
		} else
			toServer(packet, null);
	}

}
