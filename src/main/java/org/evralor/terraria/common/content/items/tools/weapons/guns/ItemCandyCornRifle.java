/*
 * A gun defined only by its constructor stats, with autoUse turned on.
 */
package org.evralor.terraria.common.content.items.tools.weapons.guns;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaGun;

public class ItemCandyCornRifle
		extends ItemTerrariaGun
{
	public ItemCandyCornRifle()
	{
		super(44, 9F, 9, 4, 1F);
		autoUse = true;
	}
}
