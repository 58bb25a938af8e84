// Stand-in for Minecraft 1.12.2's net.minecraft.network.NetHandlerPlayServer (host class; only what the mod calls).
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.INetHandlerPlayServer;
import net.minecraft.network.play.client.CPacketPlayerDigging;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;

/**
 * The server side of a player's connection: packets sent are kept, none go over a network.
 */
public class NetHandlerPlayServer implements INetHandlerPlayServer
{
	private final MinecraftServer server;
	public EntityPlayerMP field_147369_b;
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
	}

	@Override
	public void func_147345_a(CPacketPlayerDigging packetIn)
	{
		receivedPackets.add(packetIn);
		if(packetIn.func_180762_c() == CPacketPlayerDigging.Action.SWAP_HELD_ITEMS && !field_147369_b.func_175149_v())
		{
			ItemStack offhand = field_147369_b.func_184586_b(EnumHand.OFF_HAND);
			field_147369_b.func_184611_a(EnumHand.OFF_HAND, field_147369_b.func_184586_b(EnumHand.MAIN_HAND));
			field_147369_b.func_184611_a(EnumHand.MAIN_HAND, offhand);
		}
	}
}
