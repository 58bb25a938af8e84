/*
 * Fiberglass pole: casts at 14 instead of the base 9, draws its line in 0x6EC8E6, uses the
 * fiberglass bobber texture and gives 0.25 fishing power against the base 0.05.
 */
package org.evralor.terraria.common.content.items.tools.fishing;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaFishingPole;

/**
 * Launch speed 14, fishing power 0.25.
 */
public class ItemFiberglassFishingPole
		extends ItemTerrariaFishingPole
{
	public ItemFiberglassFishingPole()
	{
		this.velocity = 14F;
		this.texture.setTexture(InfoTC.tx("entity/projectile/fishing_bobbers/fiberglass.png"));
	}

	@Override
	public int getStringColor(ItemStack item)
	{
		return 0x6EC8E6;
	}

	@Override
	public float getFishingPower(ItemStack i, EntityPlayer player)
	{
		return 0.25F;
	}
}
