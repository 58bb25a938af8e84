package org.evralor.terraria.net.player;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A client's mouse wheel turn: the server moves the selected hotbar slot one step the way the
 * wheel turned (wrapping within 0..9), as the client does.
 */
public class PacketMouseScroll
		implements IPacket
{
	int delta;

	public PacketMouseScroll(int delta)
	{
		this.delta = delta;
	}

	public PacketMouseScroll()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("d", delta);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		delta = nbt.func_74762_e("d");
	}

	@Override
	public void executeOnServer2(PacketContext net)
	{
		// A zero turn does nothing and marks nothing dirty.
		if(delta == 0) return;
		PlayerDataTC.optionally(net.getSender()).ifPresent(pd ->
		{
			if(!pd.canChangeCurrentItem()) return;
			// Only the sign counts, so a fast turn still moves one slot. A positive delta steps
			// down with wrapping: from 0 it goes to 9, and a negative delta from 9 goes to 0.
			pd.selectedSlot = Math.floorMod(pd.selectedSlot - Integer.signum(delta), 10);
			pd.markDirty();
		});
	}
}
