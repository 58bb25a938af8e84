/*
 * Builds a metal bar block with a flat, low box that does not fill its space. It can join an item
 * tag and gives light when glowing. Its item is an ItemBlockBar that keeps a reference back to the
 * bar block.
 */
package org.evralor.terraria.common.content.blocks.simple;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.items.base.ItemBlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A metal bar, placeable as a small stack of ingots. A glowing bar gives off a little light.
 */
public class BlockBar
		extends BlockBaseTC
{
	/**
	 * The box is centred, 0.625 wide and a quarter block tall.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(0.1875, 0, 0.1875, 0.8125, 0.25, 0.8125);
	public final boolean glowing;
	
	public BlockBar(TagKey<Item> tag, boolean glowing)
	{
		super(Material.field_151573_f);
		this.glowing = glowing;
		func_149672_a(SoundTypesTC.METAL);
		minToolPower = 0F;
		toolMineModifier = 1F;
		// A light level of 0.5 is scaled by 15 and truncated, giving light 7.
		if(glowing) func_149715_a(0.5F);
		// A null tag skips tagging, which is how both shorter constructors build bars with no tag.
		if(tag != null) addToItemTag(tag);
		inTab(ItemTabsTC.TI_BARS);
	}
	
	public BlockBar(boolean glowing)
	{
		this(null, glowing);
	}
	
	public BlockBar()
	{
		this(null, false);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		// No face counts as solid, so nothing can attach to the small stack as it would to a full
		// block.
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	protected ItemBlockBar createItemBlock()
	{
		// Passes the block's collected item tags to the item.
		return new ItemBlockBar(this, blockItemTags);
	}
	
	/**
	 * The item of a bar, so bars can be told apart from other items.
	 */
	public static class ItemBlockBar
			extends ItemBlockBaseTC
	{
		public final BlockBar bar;
		
		public ItemBlockBar(BlockBar block, List<TagKey<Item>> tags)
		{
			super(block, tags);
			// Keeps the bar block on its item, so code holding only the item can read that bar's
			// properties, such as glowing.
			bar = block;
		}
	}
}
