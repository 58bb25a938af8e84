/*
 * Defines water walking boots that also grant burning immunity. Each worn tick sets the
 * "terraria.walkOnWater" flag in the player's entity data, and this class never clears it. The
 * tooltip leads with the water walking boots line before the base description.
 */
package org.evralor.terraria.common.content.items.artifact.movement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.utils.Translator;

public class ItemObsidianWaterWalkingBoots
		extends ItemBaseArtifactTC
{
	public ItemObsidianWaterWalkingBoots()
	{
		hasTooltip = true;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// Appending before the super call puts the shared water walking line above whatever the
		// base description adds.
		lines.append(Translator.tooltipE("artifacts/water_walking_boots"));
		super.describeStack(stack, lines, player);
	}
	
	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		NBTTagCompound cp = player.getEntityData();
		cp.func_74757_a("terraria.walkOnWater", true);
	}
	
	@Override
	public boolean grantsImmunityTo(ItemStack stack, EntityPlayer player, BuffBase buff, PlayerDataTC data)
	{
		// Only BURNING is granted; every other buff returns false.
		return buff == BuffsTC.BURNING;
	}
}
