/*
 * Spear whose constructor passes 8, 31 and "spear" to the spear base, then sets hitsPerPierce to
 * 3.
 */
package org.evralor.terraria.common.content.items.tools.weapons.spears;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaSpear;

public class ItemSpear
		extends ItemTerrariaSpear
{
	public ItemSpear()
	{
		super(8, 31, "spear");
		hitsPerPierce = 3;
	}
}
