package org.evralor.terraria.common.content.items.artifact.movement.wings;

import org.evralor.terraria.api.items.IDevItem;
import org.evralor.terraria.api.items.ItemRarity;

/**
 * Wings of a developer: the flight of the best wings.
 */
public class ItemDevWings
		extends ItemTerrariaWings
		implements IDevItem
{
	public ItemDevWings()
	{
		// 180 feet gives 180 / 2 / 0.3 = 300 ticks of lift.
		setFtHeight(180);
		// 150 percent turns the steering factor of 0.02 into 0.03.
		setHorizontalAcceleration(150);
		withRarity(ItemRarity.FIERY_RED);
	}
}
