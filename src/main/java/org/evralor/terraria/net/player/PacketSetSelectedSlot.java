/*
 * Sends a chosen hotbar index to the server as one int. The server stores it in the player's data
 * and marks the data dirty only when the slot actually changes.
 */
package org.evralor.terraria.net.player;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A client tells the server which hotbar slot (0..9) it selected.
 */
public class PacketSetSelectedSlot
		implements IPacket
{
	int slot;

	public PacketSetSelectedSlot fill(int slot)
	{
		this.slot = slot;
		return this;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("s", slot);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		slot = nbt.func_74762_e("s");
	}

	@Override
	public void executeOnServer2(PacketContext net)
	{
		// Indices outside 0..9 are dropped before any player data is looked up.
		if(slot < 0 || slot > 9) return;
		PlayerDataTC.optionally(net.getSender()).ifPresent(pd ->
		{
			// A repeat of the current slot, or a player who may not switch items now, leaves the
			// data untouched and unmarked.
			if(pd.selectedSlot != slot && pd.canChangeCurrentItem())
			{
				pd.selectedSlot = slot;
				pd.markDirty();
			}
		});
	}
}
