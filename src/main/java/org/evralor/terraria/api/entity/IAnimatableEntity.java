package org.evralor.terraria.api.entity;

import net.minecraft.nbt.NBTTagCompound;

/**
 * An entity that plays animations sent to it by id (from the server).
 */
public interface IAnimatableEntity
{
	void handleAnimation(int id, NBTTagCompound data);
}
