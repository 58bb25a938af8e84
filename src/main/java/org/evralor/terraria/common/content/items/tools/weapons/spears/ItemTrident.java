/*
 * Spear whose constructor passes 14, 31 and "trident" to the spear base, then sets hitsPerPierce
 * to 2.
 */
package org.evralor.terraria.common.content.items.tools.weapons.spears;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaSpear;

public class ItemTrident
		extends ItemTerrariaSpear
{
	public ItemTrident()
	{
		super(14, 31, "trident");
		hitsPerPierce = 2;
	}
}
