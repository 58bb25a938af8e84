package org.evralor.terraria.common.content.items;

import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A crafting material with no use of its own.
 */
public class ItemSimpleMaterial
		extends ItemBaseTC
{
	/**
	 * Every material, souls and gems included, starts in the materials tab.
	 */
	public ItemSimpleMaterial()
	{
		inTab(ItemTabsTC.TI_MATERIALS);
	}
}
