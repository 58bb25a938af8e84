/*
 * Teleports the swinging player onto the nearest other living player in the same world, then takes
 * one potion from the swung stack unless the player is in creative. When no other player
 * qualifies, nothing happens at all: no cooldown, no sounds and no potion used. describeStack adds
 * the potion's own tooltip line after the shared ones.
 */
package org.evralor.terraria.common.content.items.misc;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;

import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.items.IConsumable;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.Translator;

/**
 * Wormhole potion: a swing takes the player to the nearest other player in the same world, and
 * one potion is used up.
 */
public class ItemWormholePotion
		extends ItemBaseTC
		implements IConsumable
{
	public ItemWormholePotion()
	{
		// displayUseTime also sets the cooldown that onLeftClick starts after a successful
		// teleport.
		displayUseTime = 17;
		func_77625_d(30);
		inTab(ItemTabsTC.TI_POTIONS);
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		// Only a server-side player goes on, so the search, cooldown and teleport run once rather
		// than on both sides.
		if(!(player instanceof EntityPlayerMP))
			return;
		EntityPlayer target = null;
		double best = Double.MAX_VALUE;
		for(EntityPlayer other : player.field_70170_p.field_73010_i)
		{
			// The swinger and players flagged field_70128_L are skipped. Because the test below is
			// strictly less-than, the first of two equally near players wins.
			if(other == player || other.field_70128_L)
				continue;
			double d = other.func_70068_e(player);
			if(d < best)
			{
				best = d;
				target = other;
			}
		}
		if(target == null)
			return;
		PlayerDataTC pd = PlayerDataTC.get(player);
		pd.cooldown(displayUseTime);
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_3_DRINK, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		player.func_70634_a(target.field_70165_t, target.field_70163_u, target.field_70161_v);
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.TELEPORT, player.field_70170_p, player.func_174791_d(), 0.25F, 1F, SoundCategory.PLAYERS);
		if(!pd.isCreative())
			swingStack.func_190918_g(1);
	}

	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		super.describeStack(stack, lines, player);
		lines.append(Translator.tooltipE("potions/wormhole"));
	}
}
