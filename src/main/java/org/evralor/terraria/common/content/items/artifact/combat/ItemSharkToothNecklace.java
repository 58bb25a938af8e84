package org.evralor.terraria.common.content.items.artifact.combat;

import net.minecraft.item.ItemStack;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Shark tooth necklace: the wearer's attacks ignore some of the target's defense.
 */
public class ItemSharkToothNecklace
		extends ItemBaseArtifactTC
{
	public ItemSharkToothNecklace()
	{
		hasTooltip = true;
	}

	public static final int ARMOR_PENETRATION = 5;

	/**
	 * The defense the player's attacks ignore, from the necklaces worn.
	 */
	public static int getArmorPenetration(PlayerDataTC data)
	{
		int pen = 0;
		for(int i = 0; i < data.artifactInventory.func_70302_i_(); ++i)
		{
			ItemStack stack = data.artifactInventory.func_70301_a(i);
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemSharkToothNecklace)
				pen += ARMOR_PENETRATION;
		}
		return pen;
	}
}
