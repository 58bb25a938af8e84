/*
 * Sends a block position, packed into one long, to clients. Each client clears the light cache of
 * the linked tile structure at that position in its loaded world.
 */
package org.evralor.terraria.net.block;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.common.content.tiles.TileLinkable;

/**
 * Clears a linked multiblock's light cache on the client too.
 */
public class PacketResetLinkableLightCache
		implements IPacket
{
	long pos;

	public PacketResetLinkableLightCache(BlockPos pos)
	{
		// BlockPos.toLong packs x, y and z into a single long, and BlockPos.fromLong unpacks it on
		// the receiving client.
		this.pos = pos.func_177986_g();
	}

	public PacketResetLinkableLightCache()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74772_a("p", pos);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		pos = nbt.func_74763_f("p");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext net)
	{
		// Skipped when the client has no world loaded, since the reset needs a world to look in.
		if(Minecraft.func_71410_x().field_71441_e != null)
			TileLinkable.resetLightCache(Minecraft.func_71410_x().field_71441_e, BlockPos.func_177969_a(pos));
	}
}
