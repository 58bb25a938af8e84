package org.evralor.terraria.common.content.items;

import net.minecraft.item.Item;

import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A crafting material with no use of its own.
 */
public class ItemSimpleMaterial
		extends ItemBaseTC
{
	public ItemSimpleMaterial()
	{
		inTab(ItemTabsTC.TI_MATERIALS);
	}

	@SafeVarargs
	public final ItemSimpleMaterial withMaterials(TagKey<Item>... tags)
	{
		for(TagKey<Item> tag : tags)
			addToTag(tag);
		return this;
	}

	public ItemSimpleMaterial setMaxStackSize(int size)
	{
		func_77625_d(size);
		return this;
	}
}
