/*
 * Chum pole: casts at 12 instead of the base 9, draws its line in 0xC8A078, uses the chum bobber
 * texture and gives 0.2 fishing power against the base 0.05.
 */
package org.evralor.terraria.common.content.items.tools.fishing;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaFishingPole;

/**
 * Launch speed 12, fishing power 0.2.
 */
public class ItemChumFishingPole
		extends ItemTerrariaFishingPole
{
	public ItemChumFishingPole()
	{
		this.velocity = 12F;
		this.texture.setTexture(InfoTC.tx("entity/projectile/fishing_bobbers/chum.png"));
	}

	@Override
	public int getStringColor(ItemStack item)
	{
		return 0xC8A078;
	}

	@Override
	public float getFishingPower(ItemStack i, EntityPlayer player)
	{
		return 0.2F;
	}
}
