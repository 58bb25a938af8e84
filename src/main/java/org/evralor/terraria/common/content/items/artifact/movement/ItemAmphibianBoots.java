/*
 * Frog leg and running boots in one. Each wear tick sets enableContiniousJumps to 2 and adds a
 * forward push of 0.01, and the capability adds 15 to the safe fall distance.
 */
package org.evralor.terraria.common.content.items.artifact.movement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.api.items.artifact.ArtifactCapability;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Amphibian boots: a frog leg and running boots in one.
 */
public class ItemAmphibianBoots
		extends ItemBaseArtifactTC
{
	public ItemAmphibianBoots()
	{
		hasTooltip = true;
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		// Assigned rather than maxed, so each tick it overwrites whatever value another accessory
		// set for that field.
		data.enableContiniousJumps = 2;
		if(!player.field_71075_bZ.field_75100_b && player.field_191988_bg > 0F && (player.field_70122_E || player.func_70090_H()))
			player.func_191958_b(0F, 0F, 0.01F, 1F);
	}

	@Override
	public <RESULT, PARAM> RESULT getCapability(ArtifactCapability<PARAM, RESULT> cap, PARAM parameter)
	{
		// Any other capability falls through to the base class.
		if(cap == ArtifactCapability.ADDITIONAL_SAFE_FALL_DISTANCE)
			return cap.out(15F);
		return super.getCapability(cap, parameter);
	}
}
