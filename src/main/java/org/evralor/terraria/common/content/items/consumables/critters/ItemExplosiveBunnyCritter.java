/*
 * While it lies as a dropped item, the explosive bunny item is exploded by the server with
 * strength 2 once it is in lava, and the item entity is removed.
 */
package org.evralor.terraria.common.content.items.consumables.critters;

import net.minecraft.entity.item.EntityItem;

import org.evralor.terraria.api.entity.bugnet.CritterEntity;

/**
 * A caught explosive bunny: dropped into lava, it blows up.
 */
public class ItemExplosiveBunnyCritter
		extends ItemCritter
{
	public ItemExplosiveBunnyCritter(CritterEntity<?> critter)
	{
		super(critter);
	}

	@Override
	public boolean onEntityItemUpdate(EntityItem entityItem)
	{
		if(!entityItem.field_70170_p.field_72995_K && entityItem.func_180799_ab())
		{
			entityItem.field_70170_p.func_72876_a(entityItem, entityItem.field_70165_t, entityItem.field_70163_u, entityItem.field_70161_v, 2F, false);
			entityItem.func_70106_y();
			// Returning true skips the normal item update for this tick.
			return true;
		}
		return false;
	}
}
