/*
 * A vanity armor piece with purple rarity and no defense values. An optional callback adds extra
 * tooltip lines after the usual description.
 */
package org.evralor.terraria.common.content.items.armor.vanity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.api.items.IDevItem;
import org.evralor.terraria.api.items.ItemRarity;
import org.evralor.terraria.api.tooltip.I18nTooltipElement;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.common.content.items.armor.ItemBaseArmor;

/**
 * A developer's vanity outfit, with an extra tooltip below the usual one.
 */
public class ItemDevSet
		extends ItemBaseArmor
		implements IDevItem
{
	protected AuxTooltip auxTooltip;

	public ItemDevSet(EnumArmor slot, String material)
	{
		// No defense values are given, so the piece has defense 0.
		super(slot, material);
		withRarity(ItemRarity.PURPLE);
	}

	public ItemDevSet setAuxTooltip(AuxTooltip auxTooltip)
	{
		// This replaces any earlier aux tooltip; calls are not chained.
		this.auxTooltip = auxTooltip;
		return this;
	}

	public ItemDevSet setAuxI18n(String key)
	{
		// The key is used as a full translation key, with no format arguments.
		return setAuxTooltip((stack, lines, player) -> lines.append(new I18nTooltipElement(key)));
	}

	public ItemDevSet setAuxI18n(String key, int color)
	{
		// Same as the single-key form, with the line drawn in the given colour.
		return setAuxTooltip((stack, lines, player) -> lines.append(new I18nTooltipElement(key).setColor(color)));
	}

	@Override
	public boolean isVanity()
	{
		return true;
	}

	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		super.describeStack(stack, lines, player);
		// The aux lines always come after all of the base description.
		if(auxTooltip != null)
			auxTooltip.describe(stack, lines, player);
	}

	@FunctionalInterface
	public interface AuxTooltip
	{
		void describe(ItemStack stack, TooltipBody lines, EntityPlayer player);
	}
}
