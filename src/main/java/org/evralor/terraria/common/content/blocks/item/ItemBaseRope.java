package org.evralor.terraria.common.content.blocks.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.common.content.items.base.ItemBlockBaseTC;

/**
 * The item of a rope block; clicking a hanging rope with it lengthens the rope at its bottom.
 */
public class ItemBaseRope
		extends ItemBlockBaseTC
{
	/**
	 * Only passes block and tags on to ItemBlockBaseTC.
	 */
	public ItemBaseRope(Block block, List<TagKey<Item>> tags)
	{
		super(block, tags);
	}
}
