/*
 * Passes every number straight to ItemTerrariaAxe, so an axe can be built from its parameters
 * alone without a subclass of its own.
 */
package org.evralor.terraria.common.content.items.tools.axes;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaAxe;

/**
 * An axe with nothing beyond its numbers.
 */
public class ItemSimpleAxe
		extends ItemTerrariaAxe
{
	public ItemSimpleAxe(String material, int useAnimation, float damage, float useTime, float power)
	{
		super(material, useAnimation, damage, useTime, power);
	}
}
