package org.evralor.terraria.common.content.items.tools.weapons.guns;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaGun;
import org.evralor.terraria.init.ItemsTC;

/**
 * Fires fallen stars.
 */
public class ItemStarCannon
		extends ItemTerrariaGun
{
	public ItemStarCannon()
	{
		super(55, 14F, 12, 4, 2.5F);
		autoUse = true;
	}

	@Override
	protected boolean isAmmo(ItemStack stack)
	{
		return stack.func_77973_b() == ItemsTC.FALLEN_STAR;
	}
}
