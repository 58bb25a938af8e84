/*
 * Mirrors a fluid state change at one block position to clients. sync does nothing on a client
 * world; on the server it sends the position and state to players tracking that block. The client
 * handler writes the state into the fluids() part of the CubeDataTC at that position.
 */
package org.evralor.terraria.net.world;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;

import java.io.IOException;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.common.data.world.cube.CubeDataTC;
import org.evralor.terraria.net.util.Net;

@MainThreaded
public class PacketSyncFluidState implements IPacket
{
	BlockPos pos;
	IBlockState fluid;
	
	public PacketSyncFluidState()
	{
	}
	
	public PacketSyncFluidState(BlockPos pos, IBlockState fluid)
	{
		this.pos = pos;
		this.fluid = fluid;
	}
	
	public static void sync(World world, BlockPos pos, IBlockState fluid)
	{
		if(!world.field_72995_K)
			Net.sendToPlayersTrackingBlock(world, pos, new PacketSyncFluidState(pos, fluid));
	}
	
	@Override
	public void write(PacketBuffer buf)
	{
		buf.writeLong(pos.func_177986_g());
		// The state travels as one int from Block.func_176210_f and is rebuilt with
		// Block.func_176220_d in read, after the position long.
		buf.writeInt(Block.func_176210_f(fluid));
	}
	
	@Override
	public void read(PacketBuffer buf) throws IOException
	{
		pos = BlockPos.func_177969_a(buf.readLong());
		fluid = Block.func_176220_d(buf.readInt());
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext ctx)
	{
		WorldClient clientWorld = Minecraft.func_71410_x().field_71441_e;
		
		if(clientWorld == null)
			return;
		
		CubeDataTC cubeData = CubeDataTC.get(clientWorld, pos);
		
		// If no cube data is found at pos, the update is dropped.
		if(cubeData != null)
			cubeData.fluids().setFluidState(pos, fluid);
	}
}
