package org.evralor.terraria.common.content.items.artifact.fishing;

import org.evralor.terraria.api.items.artifact.typed.ITackleBox;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;

/**
 * Tackle box: bait is used up less often.
 */
public class ItemTackleBox
		extends ItemBaseArtifactTC
		implements ITackleBox
{
	/**
	 * Marked through ITackleBox alone; the class adds no tick behaviour.
	 */
	public ItemTackleBox()
	{
		hasTooltip = true;
	}
}
