package org.evralor.terraria.common.content.blocks.furniture;

import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IFurnitureBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

/**
 * A book lying flat on the ground, a shelf or a table, its spine turned to the placer.
 */
public class BlockBook
		extends BlockBaseTC
		implements IBlockHorizontal
{
	public static final AxisAlignedBB BOOK_AABB = new AxisAlignedBB(4F / 16F, 0, 3F / 16F, 12F / 16F, 2F / 16F, 13F / 16F);
	public static final AxisAlignedBB BOOK_AABB_X = new AxisAlignedBB(3F / 16F, 0, 4F / 16F, 13F / 16F, 2F / 16F, 12F / 16F);
	
	public BlockBook()
	{
		super(Material.field_151580_n);
		func_149711_c(0.5F);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0F;
		toolMineModifier = 0.1F;
		inTab(ItemTabsTC.TI_FURNITURE);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	protected boolean hasSupport(World world, BlockPos pos)
	{
		return world.isSideSolid(pos.func_177977_b(), EnumFacing.UP) || IFurnitureBlock.isTopSolid(world, pos.func_177977_b());
	}
	
	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		return hasSupport(worldIn, pos);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		if(!hasSupport(worldIn, pos))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_174811_aO().func_176734_d());
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b();
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta));
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176740_k() == EnumFacing.Axis.X ? BOOK_AABB_X : BOOK_AABB;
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
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
}
