package org.evralor.terraria.api.blocks;

import net.minecraft.entity.EntityLivingBase;

/**
 * Acts once on an entity on its next update (a rope catching a player).
 */
public interface IEntityAffector
{
	void affectEntity(EntityLivingBase entity);
}
