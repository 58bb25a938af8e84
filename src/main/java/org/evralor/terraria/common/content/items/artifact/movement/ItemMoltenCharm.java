/*
 * Defines a charm that merges the obsidian skull and the lava charm. Its tooltip is both items'
 * lines. While worn, it raises lava immunity capacity to at least 140 and grants immunity to the
 * burning buff alone.
 */
package org.evralor.terraria.common.content.items.artifact.movement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.ArrayUtils;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.ItemsTC;

public class ItemMoltenCharm
		extends ItemBaseArtifactTC
{
	public ItemMoltenCharm()
	{
		hasTooltip = true;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public TooltipLine[] getBuiltinTooltip()
	{
		// The obsidian skull's lines come first and the lava charm's follow, because
		// ArrayUtils.addAll joins them into a new array in that order.
		return ArrayUtils.addAll(ItemsTC.OBSIDIAN_SKULL.getBuiltinTooltip(), ItemsTC.LAVA_CHARM.getBuiltinTooltip());
	}
	
	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		data.immuneToLavaCapacity = Math.max(data.immuneToLavaCapacity, 140);
	}
	
	@Override
	public boolean grantsImmunityTo(ItemStack stack, EntityPlayer player, BuffBase buff, PlayerDataTC data)
	{
		// Every other buff gets false, so only BURNING is blocked.
		return buff == BuffsTC.BURNING;
	}
}
