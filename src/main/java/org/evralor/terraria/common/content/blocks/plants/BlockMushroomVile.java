/*
 * A mushroom whose only soil is corrupted grass, with ItemMushroomEvil as its item, the same item
 * class as the vicious mushroom. All support checks test the block at pos.func_177977_b() with
 * isSoil. func_176198_a and func_176213_c also need a solid top face there, and func_176213_c
 * calls func_175655_b when either test fails.
 */
package org.evralor.terraria.common.content.blocks.plants;

import com.zeitheron.hammercore.internal.blocks.IItemBlock;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.blocks.item.ItemMushroomEvil;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemTabsTC;

public class BlockMushroomVile
		extends BlockAbstractGrass
		implements IItemBlock
{
	public BlockMushroomVile()
	{
		inTab(ItemTabsTC.TI_MUSHROOMS);
	}
	
	@Override
	public boolean isSoil(IBlockState state)
	{
		// Only corrupted grass counts as soil.
		return state.func_177230_c() == BlocksTC.GRASS_CORRUPTED;
	}
	
	@Override
	public Block func_149647_a(CreativeTabs tab)
	{
		// The requested tab is ignored; the block always goes into TAB_ITEMS.
		super.func_149647_a(ItemTabsTC.TAB_ITEMS);
		return this;
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return isSoil(worldIn.func_180495_p(pos.func_177977_b()));
	}
	
	@Override
	protected ItemBlock createItemBlock()
	{
		return new ItemMushroomEvil(this, this.blockItemTags);
	}
	
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// Fails when the top face below is not solid or the block there is not corrupted grass;
		// either case calls func_175655_b here.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) || !isSoil(worldIn.func_180495_p(pos.func_177977_b())))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && isSoil(worldIn.func_180495_p(pos.func_177977_b()));
	}
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// A centred box 0.375 wide (0.3125 to 0.6875) and 0.375 high, the same size as the plain
		// mushroom.
		return new AxisAlignedBB(.3125, 0, .3125, .6875, .375, .6875).func_191194_a(state.func_191059_e(source, pos));
	}
}
