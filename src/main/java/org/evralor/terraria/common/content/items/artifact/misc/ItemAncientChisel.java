package org.evralor.terraria.common.content.items.artifact.misc;

import net.minecraft.item.ItemStack;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Ancient chisel: mines a quarter faster.
 */
public class ItemAncientChisel
		extends ItemBaseArtifactTC
{
	public ItemAncientChisel()
	{
		hasTooltip = true;
	}

	/**
	 * The mining speed of the player, as a part of the normal speed.
	 */
	public static float getMiningSpeedFactor(PlayerDataTC data)
	{
		for(int i = 0; i < data.artifactInventory.func_70302_i_(); ++i)
		{
			ItemStack stack = data.artifactInventory.func_70301_a(i);
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemAncientChisel)
				return 1.25F;
		}
		return 1F;
	}
}
