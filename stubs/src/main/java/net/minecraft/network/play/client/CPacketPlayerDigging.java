// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.client.CPacketPlayerDigging (host class; only what the mod calls).
package net.minecraft.network.play.client;

import java.io.IOException;

import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.INetHandlerPlayServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/**
 * Unlike Minecraft's packet, this stub has no methods to read from or write to a PacketBuffer, so
 * its fields live only in memory.
 */
public class CPacketPlayerDigging implements Packet<INetHandlerPlayServer>
{
	private BlockPos position;
	private EnumFacing facing;
	private CPacketPlayerDigging.Action action;

	public CPacketPlayerDigging()
	{
	}

	public CPacketPlayerDigging(CPacketPlayerDigging.Action actionIn, BlockPos posIn, EnumFacing facingIn)
	{
		action = actionIn;
		position = posIn;
		facing = facingIn;
	}

	@Override
	public void func_148833_a(INetHandlerPlayServer handler)
	{
		handler.func_147345_a(this);
	}

	public BlockPos func_179715_a()
	{
		return position;
	}

	public EnumFacing func_179714_b()
	{
		return facing;
	}

	public CPacketPlayerDigging.Action func_180762_c()
	{
		return action;
	}

	public enum Action
	{
		START_DESTROY_BLOCK, ABORT_DESTROY_BLOCK, STOP_DESTROY_BLOCK, DROP_ALL_ITEMS, DROP_ITEM, RELEASE_USE_ITEM, SWAP_HELD_ITEMS
	}
}
