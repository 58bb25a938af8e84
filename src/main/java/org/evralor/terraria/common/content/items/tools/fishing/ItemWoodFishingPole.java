/*
 * Wood pole: sets the same velocity 9 and fishing power 0.05 as the base class and keeps its white
 * line, so its only change is the wood bobber texture.
 */
package org.evralor.terraria.common.content.items.tools.fishing;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaFishingPole;

/**
 * Launch speed 9, fishing power 0.05.
 */
public class ItemWoodFishingPole
		extends ItemTerrariaFishingPole
{
	public ItemWoodFishingPole()
	{
		this.velocity = 9F;
		this.texture.setTexture(InfoTC.tx("entity/projectile/fishing_bobbers/wood.png"));
	}

	@Override
	public float getFishingPower(ItemStack i, EntityPlayer player)
	{
		return 0.05F;
	}
}
