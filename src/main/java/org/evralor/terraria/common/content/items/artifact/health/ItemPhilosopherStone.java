package org.evralor.terraria.common.content.items.artifact.health;

import net.minecraft.item.ItemStack;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Philosopher's stone: potion sickness lasts a quarter shorter.
 */
public class ItemPhilosopherStone
		extends ItemBaseArtifactTC
{
	public ItemPhilosopherStone()
	{
		hasTooltip = true;
	}

	/**
	 * How long potion sickness lasts for the player, as a part of the normal time.
	 */
	public static float getPotionSicknessFactor(PlayerDataTC data)
	{
		// The first matching stack returns 0.75, so extra copies or a charm do not shorten
		// sickness further. An empty inventory gives 1.
		for(int i = 0; i < data.artifactInventory.func_70302_i_(); ++i)
		{
			ItemStack stack = data.artifactInventory.func_70301_a(i);
			if(!stack.func_190926_b() && (stack.func_77973_b() instanceof ItemPhilosopherStone || stack.func_77973_b() instanceof ItemCharmOfMyths))
				return 0.75F;
		}
		return 1F;
	}
}
