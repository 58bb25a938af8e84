/*
 * Wraps McCue's RgbTrigger behind single-player and multiplayer entry points. create builds a new
 * native trigger from a string id, while triggerNative looks up an already registered one and does
 * nothing when the id is unknown. trigger picks the side from the player: triggerSP when
 * player.field_70170_p.field_72995_K is true, triggerMP for an EntityPlayerMP otherwise.
 */
package org.evralor.terraria.compat.mccue;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import org.evralor.mccue.api.base.RgbRegistry;
import org.evralor.mccue.api.base.RgbTrigger;

public interface IRgbTrigger
{
	static IRgbTrigger create(String id)
	{
		return new Wrapper(id);
	}
	
	void triggerSP(NBTTagCompound nbt);
	
	default void triggerSP()
	{
		triggerSP(null);
	}
	
	void triggerMP(EntityPlayerMP player, NBTTagCompound nbt);
	
	default void trigger(EntityPlayer player, NBTTagCompound nbt)
	{
		if(player == null) return;
		// A null player, or one that is neither flagged by field_72995_K nor an EntityPlayerMP,
		// triggers nothing.
		if(player.field_70170_p.field_72995_K) triggerSP(nbt);
		else if(player instanceof EntityPlayerMP) triggerMP((EntityPlayerMP) player, nbt);
	}
	
	default void triggerMP(EntityPlayerMP player)
	{
		triggerMP(player, null);
	}
	
	static void triggerNative(ResourceLocation id, EntityPlayer player, NBTTagCompound nbt)
	{
		RgbTrigger trigger = RgbRegistry.getTriggerById(id);
		if(trigger != null) trigger.trigger(player, nbt);
	}
	
	static void triggerNative(ResourceLocation id, NBTTagCompound nbt)
	{
		RgbTrigger trigger = RgbRegistry.getTriggerById(id);
		if(trigger != null) trigger.trigger(nbt);
	}
	
	class Wrapper implements IRgbTrigger
	{
		public final RgbTrigger nativeInstance;
		
		Wrapper(String id)
		{
			this.nativeInstance = new RgbTrigger(id);
		}
		
		@Override
		public void triggerSP(NBTTagCompound nbt)
		{
			this.nativeInstance.trigger(nbt);
		}
		
		@Override
		public void triggerMP(EntityPlayerMP player, NBTTagCompound nbt)
		{
			this.nativeInstance.trigger(player, nbt);
		}
	}
}
