package org.evralor.terraria.common.content.items.tools.weapons.guns;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaGun;

public class ItemMinishark
		extends ItemTerrariaGun
{
	public ItemMinishark()
	{
		super(6, 7F, 8, 4, 0F);
		autoUse = true;
		// A third of the shots use no ammo.
		ammoSaveChance = 0.33F;
	}
}
