package org.evralor.terraria.common.content.items.artifact.combat;

import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;

/**
 * Shark tooth necklace: the wearer's attacks ignore some of the target's defense.
 */
public class ItemSharkToothNecklace
		extends ItemBaseArtifactTC
{
	/**
	 * Only sets the tooltip; this class adds no behaviour of its own.
	 */
	public ItemSharkToothNecklace()
	{
		hasTooltip = true;
	}
}
