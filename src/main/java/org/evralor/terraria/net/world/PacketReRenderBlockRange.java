/*
 * Marks a block range for re-rendering. On a client world, renderUpdate marks the range directly.
 * On the server it sends this packet to players within 256 blocks of the range's center, and their
 * client handler marks the same range on the client world.
 */
package org.evralor.terraria.net.world;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;
import com.zeitheron.hammercore.utils.AABBUtils;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.net.util.Net;

public class PacketReRenderBlockRange
		implements IPacket
{
	public BlockPos start, end;
	
	public PacketReRenderBlockRange()
	{
	}
	
	public PacketReRenderBlockRange(BlockPos start, BlockPos end)
	{
		this.start = start.func_185334_h();
		this.end = end.func_185334_h();
	}
	
	public static void renderUpdate(World world, BlockPos pos)
	{
		// A single position is handled as the range from pos to pos.
		renderUpdate(world, pos, pos);
	}
	
	public static void renderUpdate(World world, BlockPos start, BlockPos end)
	{
		if(world.field_72995_K)
		{
			world.func_175704_b(start, end);
			// Only the start position gets this extra call, with its current state passed as both
			// arguments and flag 3.
			world.func_184138_a(start, world.func_180495_p(start), world.func_180495_p(start), 3);
		} else
			Net.sendToAllAround(new PacketReRenderBlockRange(start, end), Net.point(world, AABBUtils.getCenter(new AxisAlignedBB(start, end)), 256D));
	}
	
	@Override
	public void write(PacketBuffer buf)
	{
		// Each position is packed into one long and unpacked with BlockPos.func_177969_a in read,
		// so both methods must keep the start-then-end order.
		buf.writeLong(start.func_177986_g());
		buf.writeLong(end.func_177986_g());
	}
	
	@Override
	public void read(PacketBuffer buf) throws IOException
	{
		start = BlockPos.func_177969_a(buf.readLong());
		end = BlockPos.func_177969_a(buf.readLong());
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext ctx)
	{
		WorldClient clientWorld = Minecraft.func_71410_x().field_71441_e;
		// With no client world loaded the packet is ignored.
		if(clientWorld != null)
			clientWorld.func_175704_b(start, end);
	}
}
