// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.client.CPacketPlayerTryUseItemOnBlock (host class): a right-click on a block.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

/**
 * Unlike Minecraft's packet, this stub has no PacketBuffer read or write methods, so the position,
 * face, hand and hit offsets never leave memory.
 */
public class CPacketPlayerTryUseItemOnBlock implements Packet<INetHandlerPlayServer>
{
	private BlockPos position;
	private EnumFacing placedBlockDirection;
	private EnumHand hand;
	private float facingX, facingY, facingZ;

	public CPacketPlayerTryUseItemOnBlock()
	{
	}

	public CPacketPlayerTryUseItemOnBlock(BlockPos posIn, EnumFacing placedBlockDirectionIn, EnumHand handIn, float facingXIn, float facingYIn, float facingZIn)
	{
		position = posIn;
		placedBlockDirection = placedBlockDirectionIn;
		hand = handIn;
		facingX = facingXIn;
		facingY = facingYIn;
		facingZ = facingZIn;
	}

	@Override
	public void func_148833_a(INetHandlerPlayServer handler)
	{
		handler.func_184337_a(this);
	}

	public BlockPos func_187023_a()
	{
		return position;
	}

	public EnumFacing func_187024_b()
	{
		return placedBlockDirection;
	}

	public EnumHand func_187022_c()
	{
		return hand;
	}

	public float func_187026_d()
	{
		return facingX;
	}

	public float func_187025_e()
	{
		return facingY;
	}

	public float func_187020_f()
	{
		return facingZ;
	}
}
