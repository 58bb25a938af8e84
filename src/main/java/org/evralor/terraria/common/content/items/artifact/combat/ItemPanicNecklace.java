/*
 * Gives the wearer SWIFTNESS for 160 ticks at level 0 on the tick they are hit.
 */
package org.evralor.terraria.common.content.items.artifact.combat;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BuffsTC;

/**
 * Panic necklace: being hit makes the wearer run faster for a while.
 */
public class ItemPanicNecklace
		extends ItemBaseArtifactTC
{
	public ItemPanicNecklace()
	{
		hasTooltip = true;
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		// Uses the same just-hit test as the cross necklace: field_70737_aN positive and equal to
		// field_70738_aO. Nothing is applied while field_72995_K is set.
		if(!player.field_70170_p.field_72995_K && player.field_70737_aN > 0 && player.field_70737_aN == player.field_70738_aO)
			data.activeBuffs().applyBuff(BuffsTC.SWIFTNESS, 160, 0);
	}
}
