/*
 * Adds 20 max mana through the MANA_MODIFIER capability and turns health lost between wear ticks
 * into mana. The static restoreOnHit is shared with the celestial cuffs and keeps the last-seen
 * health under a key in the player's entity data.
 */
package org.evralor.terraria.common.content.items.artifact.mana;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.api.items.artifact.ArtifactCapability;
import org.evralor.terraria.api.items.artifact.params.ManaModificationParam;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Magic cuffs: twenty more mana, and damage taken restores mana.
 */
public class ItemMagicCuffs
		extends ItemBaseArtifactTC
{
	public ItemMagicCuffs()
	{
		hasTooltip = true;
	}

	@Override
	public <RESULT, PARAM> RESULT getCapability(ArtifactCapability<PARAM, RESULT> cap, PARAM parameter)
	{
		if(cap == ArtifactCapability.MANA_MODIFIER)
			return cap.out(new ManaModificationParam.Result(20, 0F));
		return super.getCapability(cap, parameter);
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		restoreOnHit(player, data);
	}

	/**
	 * Health lost since the last tick comes back as mana.
	 */
	public static void restoreOnHit(EntityPlayer player, PlayerDataTC data)
	{
		float health = player.func_110143_aJ();
		// The new health is stored before the comparison, so the next tick measures from the
		// current value.
		float last = player.getEntityData().func_74760_g("TC_CuffsHealth");
		player.getEntityData().func_74776_a("TC_CuffsHealth", health);
		// Only a drop counts; healing just updates the stored value. For example, last 18 and
		// health 14 with mana at 5 gives 9, and the result is capped at maxMana. Both cuff items
		// use the same key, so wearing both restores once per drop: the second call in a tick
		// finds the value already updated.
		if(last > health)
			data.mana().mana = Math.min(data.mana().maxMana, data.mana().mana + (last - health));
	}
}
