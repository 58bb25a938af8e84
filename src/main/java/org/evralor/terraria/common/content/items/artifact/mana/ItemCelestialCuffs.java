/*
 * Joins the magic cuffs and the celestial magnet. MANA_MODIFIER is answered with 20 extra mana and
 * no regeneration bonus. Each wear tick raises pickupRange and calls ItemMagicCuffs.restoreOnHit.
 */
package org.evralor.terraria.common.content.items.artifact.mana;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.api.items.artifact.ArtifactCapability;
import org.evralor.terraria.api.items.artifact.params.ManaModificationParam;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Celestial cuffs: magic cuffs and a celestial magnet in one.
 */
public class ItemCelestialCuffs
		extends ItemBaseArtifactTC
{
	public ItemCelestialCuffs()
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
		// Math.max keeps any larger range from another accessory; the value 3 matches
		// ItemCelestialMagnet.
		data.pickupRange = Math.max(data.pickupRange, 3F);
		ItemMagicCuffs.restoreOnHit(player, data);
	}
}
