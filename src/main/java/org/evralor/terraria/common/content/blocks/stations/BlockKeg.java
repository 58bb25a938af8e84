/*
 * Defines a wooden keg crafting station that fills one block and has a horizontal facing. The
 * constructor registers the keg with the shared BoundingBoxGenerator, which then supplies its
 * collision boxes. Every face reports as non-solid, and a neighbour update removes the keg with
 * drops once the block below has no solid top. The facing is chosen at placement, saved in
 * metadata as its horizontal index and read back by that same index. The keg itself is crafted at
 * a sawmill from wood.
 */
package org.evralor.terraria.common.content.blocks.stations;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.api.resource.BoundingBoxGenerator;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockKeg
		extends BlockBaseTC
{
	public BlockKeg()
	{
		super(Material.field_151575_d);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0;
		toolMineModifier = 0.075F;
		inTab(ItemTabsTC.TI_CRAFTING_STATIONS);
		// The collision override below relies on this registration to get generated boxes for this
		// block.
		BoundingBoxGenerator.getInstance().register(this);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// Falls back to the default collision when no generated box applies
		if(!BoundingBoxGenerator.getInstance().addCollisionBoxToList(state, worldIn, pos, entityBox, collidingBoxes))
			super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// One keg costs 14 items from the WOOD tag through addSawmillRecipe; super.addRecipes then
		// adds any recipes the base class defines.
		c.addSawmillRecipe(stack(), TagsTC.Items.WOOD.ingredient(14));
		super.addRecipes(c);
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		// UNDEFINED and the false results that follow mean that no side of the keg counts as solid
		// or full to neighbours that query these methods.
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return false;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Breaks and drops when the block below no longer supports it
		if(!worldIn.func_180495_p(pos.func_177977_b()).isSideSolid(worldIn, pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING);
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// The meta is used directly as an index into field_176754_o, the reverse of func_176736_b
		// in func_176201_c, so a saved facing reads back unchanged; for example, a facing stored
		// as 2 is restored from slot 2.
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.field_176754_o[meta]);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b();
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// The keg takes the placer's func_174811_aO() facing when func_70093_af() is true, and its
		// func_176734_d() counterpart otherwise, so the two cases face opposite ways.
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_70093_af() ? placer.func_174811_aO() : placer.func_174811_aO().func_176734_d());
	}
}
