/*
 * Crimson pole: casts at 13 instead of the base 9, draws its line in 0xC43A3A, uses the crimson
 * bobber texture and gives 0.22 fishing power against the base 0.05.
 */
package org.evralor.terraria.common.content.items.tools.fishing;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaFishingPole;

/**
 * Launch speed 13, fishing power 0.22.
 */
public class ItemCrimsonFishingPole
		extends ItemTerrariaFishingPole
{
	public ItemCrimsonFishingPole()
	{
		this.velocity = 13F;
		this.texture.setTexture(InfoTC.tx("entity/projectile/fishing_bobbers/crimson.png"));
	}

	@Override
	public int getStringColor(ItemStack item)
	{
		return 0xC43A3A;
	}

	@Override
	public float getFishingPower(ItemStack i, EntityPlayer player)
	{
		return 0.22F;
	}
}
