package org.evralor.terraria.common.content.items.artifact.misc;

import net.minecraft.item.ItemStack;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Guide to plant fiber cordage: cut vines may give rope.
 */
public class ItemGuidePlantFiberCordage
		extends ItemBaseArtifactTC
{
	public ItemGuidePlantFiberCordage()
	{
		hasTooltip = true;
	}

	/**
	 * Whether the player wears the guide, so vines he cuts may drop rope.
	 */
	public static boolean isKnown(PlayerDataTC data)
	{
		for(int i = 0; i < data.artifactInventory.func_70302_i_(); ++i)
		{
			ItemStack stack = data.artifactInventory.func_70301_a(i);
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemGuidePlantFiberCordage)
				return true;
		}
		return false;
	}
}
