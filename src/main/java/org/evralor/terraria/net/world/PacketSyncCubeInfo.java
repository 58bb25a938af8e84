/*
 * Syncs a cube's CubeDataTC in both directions. A packet built from an ICube carries only the
 * dimension and cube coordinates, and the server handler answers it by replying with that loaded
 * cube's serialized data. On the client the received data is loaded into the local cube. The
 * client then marks the wire data of the neighbouring cubes render-dirty and, if requested,
 * re-renders.
 */
package org.evralor.terraria.net.world;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;

import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorld;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.common.data.world.cube.CubeDataTC;

@MainThreaded
public class PacketSyncCubeInfo implements IPacket
{
	public int world, x, y, z;
	public NBTTagCompound data;
	public boolean reRender;
	
	/**
	 * Leaves data null, so this form addresses a cube without carrying its contents.
	 */
	public PacketSyncCubeInfo(ICube cube, boolean reRender)
	{
		world = cube.getWorld().field_73011_w.getDimension();
		x = cube.getX();
		y = cube.getY();
		z = cube.getZ();
		data = null;
		this.reRender = reRender;
	}
	
	public PacketSyncCubeInfo(CubeDataTC cubeData, boolean reRender)
	{
		this(cubeData.cube, reRender);
		data = cubeData.serializeNBT();
	}
	
	public PacketSyncCubeInfo()
	{
	}
	
	@Override
	public void executeOnServer2(PacketContext ctx)
	{
		EntityPlayerMP player = ctx.getSender();
		// A packet without a sending player gets no reply.
		if(player == null)
			return;
		WorldServer serverWorld = DimensionManager.getWorld(world);
		if(serverWorld == null)
			return;
		// Only cubes already loaded on the server are answered; for an unloaded cube or a missing
		// dimension nothing is sent back.
		ICube cube = ((ICubicWorld) serverWorld).getCubeCache().getLoadedCube(x, y, z);
		if(cube == null)
			return;
		CubeDataTC cubeData = CubeDataTC.get(cube);
		
		// The reply asks for a re-render if the request did or if the server copy is flagged
		// renderDirty.
		ctx.withReply(new PacketSyncCubeInfo(cubeData, reRender || cubeData.renderDirty));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void executeOnClient2(PacketContext ctx)
	{
		World world = Minecraft.func_71410_x().field_71441_e;
		// A packet for a dimension other than the client's current one is ignored.
		if(world != null && this.world == world.field_73011_w.getDimension())
		{
			ICube cube = ((ICubicWorld) world).getCubeFromCubeCoords(x, y, z);
			CubeDataTC cubeData = CubeDataTC.get(cube);
			cubeData.deserializeNBT(data);
			
			// Each neighbouring cube, offset by a facing's x, y and z steps, gets its wires
			// flagged renderDirty, since the data just loaded can change how they draw.
			for(EnumFacing facing : EnumFacing.field_82609_l)
			{
				ICube neighbour = ((ICubicWorld) world).getCubeFromCubeCoords(x + facing.func_82601_c(), y + facing.func_96559_d(), z + facing.func_82599_e());
				CubeDataTC.get(neighbour).wires().renderDirty = true;
			}
			
			if(reRender)
				world.func_175704_b(cube.getCoords().getMinBlockPos(), cube.getCoords().getMinBlockPos());
		}
	}
	
	public void writeToNBT(NBTTagCompound nbt)
	{
		if(data != null)
			nbt.func_74782_a("D", data);
		nbt.func_74757_a("RR", reRender);
		// The dimension and coordinates travel as one int array in the order world, x, y, z, which
		// readFromNBT unpacks by the same indices.
		nbt.func_74783_a("Data", new int[] { world, x, y, z });
	}
	
	public void readFromNBT(NBTTagCompound nbt)
	{
		// Without a "D" key, data keeps its current value, which is null on a freshly built
		// packet.
		if(nbt.func_74764_b("D"))
			data = nbt.func_74775_l("D");
		reRender = nbt.func_74767_n("RR");
		int[] data = nbt.func_74759_k("Data");
		world = data[0];
		x = data[1];
		y = data[2];
		z = data[3];
	}
}
