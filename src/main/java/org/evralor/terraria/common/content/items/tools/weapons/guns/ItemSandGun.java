/*
 * An automatic gun whose ammo test accepts only stacks of the item form of the mod's sand block,
 * in place of the base class's test.
 */
package org.evralor.terraria.common.content.items.tools.weapons.guns;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaGun;
import org.evralor.terraria.init.BlocksTC;

/**
 * Fires sand blocks instead of bullets.
 */
public class ItemSandGun
		extends ItemTerrariaGun
{
	public ItemSandGun()
	{
		super(30, 12F, 24, 4, 5F);
		autoUse = true;
	}

	@Override
	protected boolean isAmmo(ItemStack stack)
	{
		// Compared by item identity, so stack size and NBT do not matter.
		return stack.func_77973_b() == Item.func_150898_a(BlocksTC.SAND);
	}
}
