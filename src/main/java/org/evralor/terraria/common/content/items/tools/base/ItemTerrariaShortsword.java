/*
 * A melee weapon whose swing only starts a custom swing and cooldown of useTime ticks. The hit
 * itself goes through IMeleeWeapon, where getMeleeDamage returns the fixed damage. The tooltip
 * lists the melee damage before the shared stats.
 */
package org.evralor.terraria.common.content.items.tools.base;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.items.functional.IMeleeWeapon;
import org.evralor.terraria.api.items.functional.IWeapon;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A stabbing weapon: each swing hits what the player looks at.
 */
public class ItemTerrariaShortsword
		extends ItemBaseTC
		implements IMeleeWeapon, IWeapon
{
	public final int damage, useTime;
	/**
	 * material is only stored here; this class never reads it.
	 */
	public final String material;

	public ItemTerrariaShortsword(int damage, int useTime, String material)
	{
		this.damage = damage;
		this.useTime = useTime;
		this.material = material;
		func_77625_d(1);
		inTab(ItemTabsTC.TI_SHORTSWORDS);
	}

	@Override
	public float getMeleeDamage(ItemStack stack, EntityPlayer player)
	{
		return damage;
	}

	@Override
	public int getBaseUseTime()
	{
		return useTime;
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		// ItemTerrariaSpear calls this first and then resets its own per-swing hit count.
		PlayerDataTC.get(player).startCustomSwingAndCooldown(useTime);
	}

	@Override
	public void describeStackStats(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(EnumDamageType.MELEE.getTranslationTooltipElementCorrected(damage, stack));
		super.describeStackStats(stack, lines, player);
	}
}
