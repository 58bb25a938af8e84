package org.evralor.terraria.common.content.items.artifact.fishing;

import net.minecraft.item.ItemStack;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * High test fishing line: the fishing line never breaks.
 */
public class ItemHighTestFishingLine
		extends ItemBaseArtifactTC
{
	public ItemHighTestFishingLine()
	{
		hasTooltip = true;
	}

	/**
	 * Whether a worn line keeps the player's fishing line from breaking.
	 */
	public static boolean keepsLine(PlayerDataTC data)
	{
		for(int i = 0; i < data.artifactInventory.func_70302_i_(); ++i)
		{
			ItemStack stack = data.artifactInventory.func_70301_a(i);
			if(!stack.func_190926_b() && (stack.func_77973_b() instanceof ItemHighTestFishingLine || stack.func_77973_b() instanceof ItemAnglerTackleBag))
				return true;
		}
		return false;
	}
}
