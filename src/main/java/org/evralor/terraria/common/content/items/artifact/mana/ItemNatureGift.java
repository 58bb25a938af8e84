/*
 * Lowers mana cost by counting nature's gift stacks in the artifact inventory; the accessory has
 * no tick behaviour of its own.
 */
package org.evralor.terraria.common.content.items.artifact.mana;

import net.minecraft.item.ItemStack;
import org.evralor.terraria.api.items.artifact.ArtifactCapability;
import org.evralor.terraria.api.items.artifact.params.ManaModificationParam;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Nature's gift: spells cost less mana.
 */
public class ItemNatureGift
		extends ItemBaseArtifactTC
{
	public ItemNatureGift()
	{
		hasTooltip = true;
	}

	/**
	 * The part of a spell's mana cost the player pays.
	 */
	public static float getManaCostFactor(PlayerDataTC data)
	{
		float f = 1F;
		// Each non-empty matching slot takes off 0.06, so one gift gives 0.94 and two give 0.88.
		for(int i = 0; i < data.artifactInventory.func_70302_i_(); ++i)
		{
			ItemStack stack = data.artifactInventory.func_70301_a(i);
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemNatureGift)
				f -= 0.06F;
		}
		// Clamped at 0 so the factor never goes negative, which would first happen with 17 gifts
		// (1 − 1.02).
		return Math.max(0F, f);
	}
}
