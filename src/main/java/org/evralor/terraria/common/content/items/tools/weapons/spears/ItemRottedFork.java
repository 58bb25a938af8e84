/*
 * Spear whose constructor passes 17, 31 and "rotted_fork" to the spear base, then sets
 * hitsPerPierce to 2 and extraReach to 2.
 */
package org.evralor.terraria.common.content.items.tools.weapons.spears;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaSpear;

public class ItemRottedFork
		extends ItemTerrariaSpear
{
	public ItemRottedFork()
	{
		super(17, 31, "rotted_fork");
		hitsPerPierce = 2;
		extraReach = 2F;
	}
}
