/*
 * Forge event that pairs a player's PlayerDataTC with an NBT compound. It has two subclasses:
 * ClientSide exists only on the physical client, and ServerSide also carries an EntityPlayerMP.
 * Listeners subscribe to the subclass for the side they run on.
 */
package org.evralor.terraria.api.events.client;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.common.data.player.PlayerDataTC;

public class AttachClientDataEvent
		extends Event
{
	public final PlayerDataTC data;
	public final NBTTagCompound nbt;
	
	public AttachClientDataEvent(PlayerDataTC data, NBTTagCompound nbt)
	{
		this.data = data;
		this.nbt = nbt;
	}
	
	/**
	 * SideOnly removes this class from the dedicated server, so code that runs there must not
	 * refer to it.
	 */
	@SideOnly(Side.CLIENT)
	public static class ClientSide
			extends AttachClientDataEvent
	{
		public ClientSide(PlayerDataTC data, NBTTagCompound nbt)
		{
			super(data, nbt);
		}
	}
	
	public static class ServerSide
			extends AttachClientDataEvent
	{
		public final EntityPlayerMP playerMP;
		
		public ServerSide(PlayerDataTC data, NBTTagCompound nbt, EntityPlayerMP mp)
		{
			super(data, nbt);
			this.playerMP = mp;
		}
	}
}
