package org.evralor.terraria.common.content.items.artifact.misc;

import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;

/**
 * Guide to plant fiber cordage: cut vines may give rope.
 */
public class ItemGuidePlantFiberCordage
		extends ItemBaseArtifactTC
{
	/**
	 * Only sets the tooltip; this class adds no behaviour of its own.
	 */
	public ItemGuidePlantFiberCordage()
	{
		hasTooltip = true;
	}
}
