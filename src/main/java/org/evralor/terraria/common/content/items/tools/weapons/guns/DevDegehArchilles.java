package org.evralor.terraria.common.content.items.tools.weapons.guns;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.items.IDevItem;
import org.evralor.terraria.api.items.ItemRarity;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaGun;
import org.evralor.terraria.init.SoundsTC;

/**
 * A developer's rifle with two modes: one precise shot, or, while sneaking, a spread of five
 * weaker pellets.
 */
public class DevDegehArchilles
		extends ItemTerrariaGun
		implements IDevItem
{
	public DevDegehArchilles()
	{
		super(60, 16F, 20, 10, 4F);
		shootSound = SoundsTC.ITEMS_ARCHILLES_PRECISE;
		withRarity(ItemRarity.PURPLE);
	}

	@Override
	protected void shoot(EntityPlayer player, ItemStack weapon, ItemStack ammo)
	{
		// Sneaking selects the spread mode.
		boolean spread = player.func_70093_af();
		// Read by onLeftClick right after this shot.
		shootSound = spread ? SoundsTC.ITEMS_ARCHILLES_SPREAD : SoundsTC.ITEMS_ARCHILLES_PRECISE;
		// Each of the five pellets does a third of the damage, so all five hitting sum to 5/3 of
		// one precise shot, with a 0.1 spread.
		if(!spread)
			spawnProjectile(player, ammo, damage, 0F);
		else
			for(int i = 0; i < 5; ++i)
				spawnProjectile(player, ammo, damage / 3F, 0.1F);
	}
}
