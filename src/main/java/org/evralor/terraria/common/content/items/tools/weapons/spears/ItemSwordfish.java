/*
 * Spear whose constructor passes 19, 20 and "swordfish" to the spear base, then sets hitsPerPierce
 * to 2.
 */
package org.evralor.terraria.common.content.items.tools.weapons.spears;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaSpear;

public class ItemSwordfish
		extends ItemTerrariaSpear
{
	public ItemSwordfish()
	{
		super(19, 20, "swordfish");
		hitsPerPierce = 2;
	}
}
