/*
 * Turns the bow into a gun: it looks only for BULLET ammo, plays the gun sound and is listed in
 * the guns tab. onReuse answers with autoUse, which stays false unless a subclass sets it.
 */
package org.evralor.terraria.common.content.items.tools.base;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.items.IAutoUseItem;
import org.evralor.terraria.api.items.weaponry.AmmoType;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;

/**
 * A ranged weapon that fires bullets; automatic guns keep firing while the button is held.
 */
public class ItemTerrariaGun
		extends ItemTerrariaBow
		implements IAutoUseItem
{
	protected boolean autoUse;

	public ItemTerrariaGun(int damage, float velocity, int useTime, int critChancePercent, float knockback)
	{
		super(damage, velocity, useTime, critChancePercent, knockback);
		ammoType = AmmoType.BULLET;
		shootSound = SoundsTC.ITEMS_11_GUN_SHOOT;
		inTab(ItemTabsTC.TI_GUNS);
	}

	@Override
	public boolean onReuse(EntityPlayer player, ItemStack stack)
	{
		return autoUse;
	}
}
