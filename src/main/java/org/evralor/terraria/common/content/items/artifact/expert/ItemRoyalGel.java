package org.evralor.terraria.common.content.items.artifact.expert;

import org.evralor.terraria.api.items.ItemRarity;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;

/**
 * Royal gel: slimes leave the wearer alone (see SlimeAI).
 */
public class ItemRoyalGel
		extends ItemBaseArtifactTC
{
	public ItemRoyalGel()
	{
		hasTooltip = true;
		// Only the rarity and tooltip are set here; there is no tick behaviour.
		withRarity(ItemRarity.RED);
	}
}
