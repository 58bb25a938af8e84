package org.evralor.terraria.net.mc;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

/**
 * Added to the global entity spawn packet by a mixin so it can carry any registered entity with
 * its data, not just lightning.
 */
public interface ISPacketSpawnGlobalEntityExt
{
	/**
	 * Sets the entity whose type and data the packet carries.
	 */
	void setEntity(Entity e);
	
	ResourceLocation getEntityType();
	
	NBTTagCompound getEntityData();
}
