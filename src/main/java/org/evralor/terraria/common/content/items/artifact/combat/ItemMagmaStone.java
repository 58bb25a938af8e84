/*
 * Sets fire to whatever the wearer struck, on the tick of the strike. The static helper is shared:
 * the magma skull and the molten skull rose also call it on each of their wear ticks.
 */
package org.evralor.terraria.common.content.items.artifact.combat;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BuffsTC;

/**
 * Magma stone: melee hits set the target on fire.
 */
public class ItemMagmaStone
		extends ItemBaseArtifactTC
{
	public ItemMagmaStone()
	{
		hasTooltip = true;
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		igniteLastHit(player);
	}

	/**
	 * Sets the entity the player hit this tick on fire.
	 */
	public static void igniteLastHit(EntityPlayer player)
	{
		if(player.field_70170_p.field_72995_K)
			return;
		EntityLivingBase target = player.func_110144_aD();
		// func_142013_aG equal to field_70173_aa means the hit was recorded this very tick, so a
		// target is ignited once per hit rather than on every tick it stays recorded; dead targets
		// are skipped.
		if(target != null && target.func_70089_S() && player.func_142013_aG() == player.field_70173_aa)
		{
			IBuffData buffs = IBuffData.get(target);
			// Entities without buff data are left alone. The duration is 60 plus nextInt(120),
			// which is 0 to 119, so it runs from 60 to 179 ticks.
			if(buffs != null)
				buffs.applyBuffBy(BuffsTC.ON_FIRE, 60 + player.func_70681_au().nextInt(120), 0, player);
		}
	}
}
