// Stand-in for the mccue mod's org.evralor.mccue.api.base.RgbTrigger (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.mccue.api.base;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

/**
 * A named lighting trigger. It registers itself under its id; each firing is kept in order.
 */
public class RgbTrigger
{
	public final ResourceLocation id;
	private final List<NBTTagCompound> fired = new ArrayList<>();

	public RgbTrigger(String id)
	{
		this.id = new ResourceLocation(id);
		RgbRegistry.register(this);
	}

	public synchronized void trigger(@Nullable NBTTagCompound nbt)
	{
		fired.add(nbt == null ? new NBTTagCompound() : nbt);
	}

	/** Fired for a player: on the player's client when it runs there; kept here either way. */
	public void trigger(EntityPlayer player, @Nullable NBTTagCompound nbt)
	{
		trigger(nbt);
	}
}
