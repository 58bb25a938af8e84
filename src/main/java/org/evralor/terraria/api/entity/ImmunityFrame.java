package org.evralor.terraria.api.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * The short time after a hit in which an entity takes no further damage.
 */
public class ImmunityFrame
{
	public static boolean isInImmunityTicks(Entity entity)
	{
		if(entity instanceof EntityLivingBase)
		{
			EntityLivingBase living = (EntityLivingBase) entity;
			// Living entities are immune only in the first half; e.g. with a maximum of 20, while
			// more than 10 ticks remain.
			return living.field_70172_ad > living.field_70771_an / 2F;
		}
		// Null is never immune; other entities are immune for any positive count.
		return entity != null && entity.field_70172_ad > 0;
	}
}
