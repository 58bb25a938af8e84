/*
 * Gives a flat defense of one through getDefense.
 */
package org.evralor.terraria.common.content.items.artifact.combat;

import net.minecraft.item.ItemStack;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;

/**
 * Shackle: one point of defense.
 */
public class ItemShackle
		extends ItemBaseArtifactTC
{
	public ItemShackle()
	{
		hasTooltip = true;
	}

	@Override
	public int getDefense(ItemStack stack)
	{
		// The stack is ignored, so every shackle gives the same 1.
		return 1;
	}
}
