package org.evralor.terraria.common.content.items.artifact.vanity;

import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;

/**
 * Jungle rose: a vanity flower worn in the hair.
 */
public class ItemJungleRose
		extends ItemBaseArtifactTC
{
	public ItemJungleRose()
	{
		// Binds the value into the item's extra data as well as the field.
		withValue(2000);
	}
}
