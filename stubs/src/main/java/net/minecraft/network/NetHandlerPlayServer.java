// Stand-in for Minecraft 1.12.2's net.minecraft.network.NetHandlerPlayServer (host class; only what the mod calls).
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.INetHandlerPlayServer;
import net.minecraft.network.play.client.CPacketChatMessage;
import net.minecraft.network.play.client.CPacketClientStatus;
import net.minecraft.network.play.client.CPacketCloseWindow;
import net.minecraft.network.play.client.CPacketPlayerDigging;
import net.minecraft.network.play.client.CPacketPlayerTryUseItem;
import net.minecraft.network.play.client.CPacketPlayerTryUseItemOnBlock;
import net.minecraft.network.play.client.CPacketUseEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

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

	/**
	 * Takes no NetworkManager, unlike Minecraft's constructor, so field_147371_a stays null until
	 * set.
	 */
	public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP playerIn)
	{
		this.server = server;
		field_147369_b = playerIn;
		playerIn.field_71135_a = this;
	}

	/**
	 * Only moves the player; Minecraft also sends a position packet.
	 */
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

	/**
	 * No handler here requeues onto the server thread as Minecraft's do; drop and release-use
	 * actions do nothing.
	 */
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
		BlockPos pos = packetIn.func_179715_a();
		if(pos == null || field_147369_b.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) > 36D)
			return;
		if(packetIn.func_180762_c() == CPacketPlayerDigging.Action.START_DESTROY_BLOCK)
			field_147369_b.field_71134_c.func_180784_a(pos, packetIn.func_179714_b());
		else if(packetIn.func_180762_c() == CPacketPlayerDigging.Action.STOP_DESTROY_BLOCK)
			field_147369_b.field_71134_c.func_180785_a(pos);
		else if(packetIn.func_180762_c() == CPacketPlayerDigging.Action.ABORT_DESTROY_BLOCK)
			field_147369_b.field_71134_c.func_180238_e();
	}

	/**
	 * Spawn protection, world border and the block-change replies Minecraft sends are skipped
	 * here.
	 */
	@Override
	public void func_184337_a(CPacketPlayerTryUseItemOnBlock packetIn)
	{
		WorldServer world = server.func_71218_a(field_147369_b.field_71093_bK);
		EnumHand hand = packetIn.func_187022_c();
		BlockPos pos = packetIn.func_187023_a();
		if(field_147369_b.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) < 64D)
			field_147369_b.field_71134_c.func_187251_a(field_147369_b, world, field_147369_b.func_184586_b(hand), hand, pos, packetIn.func_187024_b(), packetIn.func_187026_d(), packetIn.func_187025_e(), packetIn.func_187020_f());
	}

	@Override
	public void func_147346_a(CPacketPlayerTryUseItem packetIn)
	{
		WorldServer world = server.func_71218_a(field_147369_b.field_71093_bK);
		EnumHand hand = packetIn.func_187028_a();
		ItemStack stack = field_147369_b.func_184586_b(hand);
		if(!stack.func_190926_b())
			field_147369_b.field_71134_c.func_187250_a(field_147369_b, world, stack, hand);
	}

	/**
	 * Handles only interaction within 6 blocks; attacks, interact-at and Minecraft's shorter
	 * unseen range are ignored.
	 */
	@Override
	public void func_147340_a(CPacketUseEntity packetIn)
	{
		WorldServer world = server.func_71218_a(field_147369_b.field_71093_bK);
		Entity entity = packetIn.func_149564_a(world);
		if(entity != null && field_147369_b.func_70068_e(entity) < 36D && packetIn.func_149565_c() == CPacketUseEntity.Action.INTERACT)
			field_147369_b.func_190775_a(entity, packetIn.func_186994_b());
	}

	/** A dead player's respawn request. */
	@Override
	public void func_147342_a(CPacketClientStatus packetIn)
	{
		if(packetIn.func_149435_c() == CPacketClientStatus.State.PERFORM_RESPAWN && field_147369_b.func_110143_aJ() <= 0F)
			server.func_184103_al().func_72368_a(field_147369_b, 0, false);
	}

	@Override
	public void func_147356_a(CPacketCloseWindow packetIn)
	{
		field_147369_b.func_71128_l();
	}

	/**
	 * No spam limit or character check runs, unlike Minecraft.
	 */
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
