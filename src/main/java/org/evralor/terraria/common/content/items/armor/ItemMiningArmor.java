/*
 * A mining armor piece with defense 1 in each slot, whose head piece gives off a light.
 */
package org.evralor.terraria.common.content.items.armor;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import org.evralor.terraria.api.enums.EnumArmor;

/**
 * The mining helmet lights the area around its wearer.
 */
public class ItemMiningArmor
		extends ItemBaseArmor
{
	public ItemMiningArmor(EnumArmor slot)
	{
		super(slot, "mining", 1, 1, 1);
	}

	@Override
	public ColoredLight.Builder provideArmorLight(EnumArmor slot)
	{
		// The light depends on the slot that is passed in: only HEAD gets a radius-10 warm white
		// light, and every other slot gets none.
		return slot == EnumArmor.HEAD ? ColoredLight.builder().radius(10).color(1F, 0.95F, 0.8F, 1F) : null;
	}
}
