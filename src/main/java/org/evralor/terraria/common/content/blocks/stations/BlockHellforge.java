/*
 * Defines a hardmode forge with a fixed height of 28 heightPx whose item form is a plain
 * ItemBlockBaseTC, without the parent's tooltip line.
 */
package org.evralor.terraria.common.content.blocks.stations;

import net.minecraft.item.ItemBlock;

import org.evralor.terraria.api.crafting.predicate.FurnaceTier;
import org.evralor.terraria.common.content.items.base.ItemBlockBaseTC;

public class BlockHellforge
		extends BlockHardmodeForge
{
	public BlockHellforge(FurnaceTier tier)
	{
		super(tier, 28);
	}
	
	@Override
	protected ItemBlock createItemBlock()
	{
		return new ItemBlockBaseTC(this, blockItemTags);
	}
}
