/*
 * A pickaxe with unchanged stats whose only addition is one extra tooltip line.
 */
package org.evralor.terraria.common.content.items.tools.pickaxes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaPick;
import org.evralor.terraria.utils.Translator;

/**
 * A pickaxe strong enough for meteorite, which its tooltip says.
 */
public class ItemMeteoriteMiningPick
		extends ItemTerrariaPick
{
	public ItemMeteoriteMiningPick(int tier, String material, float power, int useAnimation, float damage, float useTime)
	{
		super(tier, material, power, useAnimation, damage, useTime);
	}

	@Override
	public void describeStackStats(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// The base stats are written first, so the can_mine_meteorite line follows them. It is
		// shown whatever power the pick was given.
		super.describeStackStats(stack, lines, player);
		lines.append(Translator.tooltipE("can_mine_meteorite"));
	}
}
