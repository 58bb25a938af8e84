package org.evralor.terraria.common.content.items.tools.weapons.guns;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaGun;

public class ItemVortexBeater
		extends ItemTerrariaGun
{
	public ItemVortexBeater()
	{
		super(50, 20F, 5, 4, 2F);
		autoUse = true;
		ammoSaveChance = 0.66F;
	}
}
