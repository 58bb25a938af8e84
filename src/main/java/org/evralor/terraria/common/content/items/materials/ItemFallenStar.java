package org.evralor.terraria.common.content.items.materials;

import net.minecraft.entity.item.EntityItem;

import org.evralor.terraria.common.content.items.ItemSimpleMaterial;

/**
 * A fallen star: lying on the ground, it fades away when the day comes.
 */
public class ItemFallenStar
		extends ItemSimpleMaterial
{
	@Override
	public boolean onEntityItemUpdate(EntityItem entityItem)
	{
		// Only the server removes the star, and only while the world reports day.
		if(!entityItem.field_70170_p.field_72995_K && entityItem.field_70170_p.func_72935_r())
			entityItem.func_70106_y();
		// Returning false lets the normal item update run as well.
		return false;
	}
}
