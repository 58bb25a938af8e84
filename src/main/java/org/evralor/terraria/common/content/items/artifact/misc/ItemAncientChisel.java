package org.evralor.terraria.common.content.items.artifact.misc;

import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;

/**
 * Ancient chisel: mines a quarter faster.
 */
public class ItemAncientChisel
		extends ItemBaseArtifactTC
{
	/**
	 * Only sets the tooltip; this class adds no behaviour of its own.
	 */
	public ItemAncientChisel()
	{
		hasTooltip = true;
	}
}
