package org.evralor.terraria.common.content.items;

import net.minecraft.entity.item.EntityItem;

/**
 * Souls and fragments: dropped, they hover where they fell instead of dropping to the ground.
 */
public class ItemAbstractSoul
		extends ItemSimpleMaterial
{
	/**
	 * Returning false lets the item's usual update still run after this.
	 */
	@Override
	public boolean onEntityItemUpdate(EntityItem entityItem)
	{
		entityItem.func_189654_d(true);
		// Slowly comes to rest in the air.
		entityItem.field_70181_x *= 0.8;
		return false;
	}
}
