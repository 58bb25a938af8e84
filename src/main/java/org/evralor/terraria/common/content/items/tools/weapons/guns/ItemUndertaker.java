package org.evralor.terraria.common.content.items.tools.weapons.guns;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaGun;

public class ItemUndertaker
		extends ItemTerrariaGun
{
	public ItemUndertaker()
	{
		super(17, 7F, 16, 4, 2.5F);
	}
}
