/*
 * Holds the numbers shared by pickaxes, axes and hammers and answers the tool and weapon queries
 * from them. Tool type and power are returned as given, and mining speed is derived from useTime.
 * Melee damage is fixed, and the swing length and base use time are both useAnimation. The
 * subclasses shown pick the tool type and tab.
 */
package org.evralor.terraria.common.content.items.tools.base;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.items.functional.IMeleeWeapon;
import org.evralor.terraria.api.items.functional.ITool;
import org.evralor.terraria.api.items.functional.IWeapon;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.utils.Translator;

/**
 * What pickaxes, axes and hammers share: a tool power, a mining speed and a melee hit.
 */
public abstract class ItemTerrariaTool
		extends ItemBaseTC
		implements ITool, IMeleeWeapon, IWeapon
{
	public final String material;
	public final int useAnimation;
	public final float damage, useTime, power;
	protected final BlockHarvestManager.ToolType toolType;

	/**
	 * @param useAnimation ticks of one swing.
	 * @param useTime      ticks of one mining hit; the mining speed is 300 / useTime.
	 * @param power        the tool power in percent.
	 */
	protected ItemTerrariaTool(BlockHarvestManager.ToolType toolType, String material, int useAnimation, float damage, float useTime, float power)
	{
		this.toolType = toolType;
		this.material = material;
		this.useAnimation = useAnimation;
		this.damage = damage;
		this.useTime = useTime;
		this.power = power;
		func_77625_d(1);
	}

	@Override
	public BlockHarvestManager.ToolType getToolType(EntityPlayer player, ItemStack stack)
	{
		return toolType;
	}

	@Override
	public float getPower(EntityPlayer player, ItemStack stack)
	{
		return power;
	}

	@Override
	public float getToolSpeed(EntityPlayer player, ItemStack stack)
	{
		// Speed is 300 / useTime, with any useTime below 1 counted as 1: useTime 20 gives 15, and
		// useTime 0 gives 300 instead of a division by zero.
		return 300F / Math.max(1F, useTime);
	}

	@Override
	public float getMeleeDamage(ItemStack stack, EntityPlayer player)
	{
		return damage;
	}

	@Override
	public int getBaseUseTime()
	{
		// The use time reported to IWeapon is the swing length, not the mining useTime.
		return useAnimation;
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC.get(player).startCustomSwingAndCooldown(useAnimation);
	}

	@Override
	public void describeStackStats(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(EnumDamageType.MELEE.getTranslationTooltipElementCorrected(damage, stack));
		// There is one power line per id of the tool type, with power rounded to a whole number,
		// so 42.5 shows as 43.
		for(String id : toolType.getIdArray())
			lines.append(Translator.tooltipE(id + "_power", Math.round(power)));
		super.describeStackStats(stack, lines, player);
	}
}
