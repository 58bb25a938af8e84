package org.evralor.terraria.common.content.items.artifact.fishing;

import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;

/**
 * High test fishing line: the fishing line never breaks.
 */
public class ItemHighTestFishingLine
		extends ItemBaseArtifactTC
{
	/**
	 * Only sets the tooltip; this class adds no behaviour of its own.
	 */
	public ItemHighTestFishingLine()
	{
		hasTooltip = true;
	}
}
