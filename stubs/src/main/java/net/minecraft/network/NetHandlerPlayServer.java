// Stand-in for Minecraft 1.12.2's net.minecraft.network.NetHandlerPlayServer (host class; only what the mod calls).
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.INetHandlerPlayServer;
import net.minecraft.network.play.client.CPacketChatMessage;
import net.minecraft.network.play.client.CPacketPlayerDigging;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * The server side of a player's connection: packets sent are kept, none go over a network.
 */
public class NetHandlerPlayServer implements INetHandlerPlayServer
{
	private final MinecraftServer server;
	public EntityPlayerMP field_147369_b;
	public NetworkManager field_147371_a;
	private final List<Packet<?>> sentPackets = new ArrayList<>();
	private final List<Packet<?>> receivedPackets = new ArrayList<>();

	public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP playerIn)
	{
		this.server = server;
		field_147369_b = playerIn;
		playerIn.field_71135_a = this;
	}

	public void func_147364_a(double x, double y, double z, float yaw, float pitch)
	{
		field_147369_b.func_70080_a(x, y, z, yaw, pitch);
	}

	public void func_147359_a(Packet<?> packetIn)
	{
		sentPackets.add(packetIn);
		if(field_147371_a != null)
			field_147371_a.func_179290_a(packetIn);
	}

	@Override
	public void func_147345_a(CPacketPlayerDigging packetIn)
	{
		receivedPackets.add(packetIn);
	}

	@Override
	public void func_147354_a(CPacketChatMessage packetIn)
	{
		String message = packetIn.func_149439_c();
		if(message.startsWith("/"))
			server.func_71187_D().func_71556_a(field_147369_b, message.substring(1));
		else
			server.func_184103_al().func_148544_a(new TextComponentTranslation("chat.type.text", field_147369_b.func_70005_c_(), message), false);
	}
}
