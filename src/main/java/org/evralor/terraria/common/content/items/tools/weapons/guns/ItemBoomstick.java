/*
 * Overrides shoot so that one trigger pull spawns several projectiles from the same ammo stack.
 * Each gets full damage and a 0.08 spread.
 */
package org.evralor.terraria.common.content.items.tools.weapons.guns;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaGun;
import org.evralor.terraria.init.SoundsTC;

/**
 * Each shot spreads three or four pellets from one bullet.
 */
public class ItemBoomstick
		extends ItemTerrariaGun
{
	public ItemBoomstick()
	{
		super(14, 6.75F, 48, 4, 5.5F);
		shootSound = SoundsTC.ITEMS_36_BOOMSTICK_SHOOT;
	}

	@Override
	protected void shoot(EntityPlayer player, ItemStack weapon, ItemStack ammo)
	{
		// nextInt(2) yields 0 or 1, so each shot fires three or four pellets.
		int pellets = 3 + player.func_70681_au().nextInt(2);
		for(int i = 0; i < pellets; ++i)
			spawnProjectile(player, ammo, damage, 0.08F);
	}
}
