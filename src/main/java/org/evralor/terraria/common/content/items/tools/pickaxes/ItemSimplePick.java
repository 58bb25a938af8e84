/*
 * Passes every stat straight to the pickaxe base class and overrides nothing, for pickaxes defined
 * only by their numbers.
 */
package org.evralor.terraria.common.content.items.tools.pickaxes;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaPick;

/**
 * A pickaxe with nothing beyond its numbers.
 */
public class ItemSimplePick
		extends ItemTerrariaPick
{
	public ItemSimplePick(int tier, String material, float power, int useAnimation, float damage, float useTime)
	{
		super(tier, material, power, useAnimation, damage, useTime);
	}
}
