/*
 * Declares a pressure plate's item. It only hands its block and item tags to ItemBlockBaseTC and
 * adds no behaviour of its own.
 */
package org.evralor.terraria.common.content.blocks.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.common.content.items.base.ItemBlockBaseTC;

/**
 * The item of a pressure plate.
 */
public class ItemTerrariaPressurePlate
		extends ItemBlockBaseTC
{
	public ItemTerrariaPressurePlate(Block block, List<TagKey<Item>> tags)
	{
		super(block, tags);
	}
}
