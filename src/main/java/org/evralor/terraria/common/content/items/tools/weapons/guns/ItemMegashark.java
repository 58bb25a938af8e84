/*
 * A gun defined by constructor stats, with autoUse on and ammoSaveChance set to 0.5.
 */
package org.evralor.terraria.common.content.items.tools.weapons.guns;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaGun;

public class ItemMegashark
		extends ItemTerrariaGun
{
	public ItemMegashark()
	{
		super(25, 10F, 7, 4, 1F);
		autoUse = true;
		ammoSaveChance = 0.5F;
	}
}
