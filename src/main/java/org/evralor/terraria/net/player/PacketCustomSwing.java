/*
 * Carries a swing duration from the server to a client as one int and, on that client, starts the
 * custom swing on the local player's data. Nothing happens when that data is absent.
 */
package org.evralor.terraria.net.player;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Plays the server-started custom swing on the player's own client.
 */
public class PacketCustomSwing
		implements IPacket
{
	/**
	 * In milliseconds, passed unchanged to startCustomSwing.
	 */
	int durationMS;

	public PacketCustomSwing(int durationMS)
	{
		this.durationMS = durationMS;
	}

	public PacketCustomSwing()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("d", durationMS);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		durationMS = nbt.func_74762_e("d");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext net)
	{
		PlayerDataTC.optionally(net.getPlayer()).ifPresent(pd -> pd.startCustomSwing(durationMS));
	}
}
