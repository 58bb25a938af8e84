/*
 * Defines a small mug that extends BlockEmptyBottle, draws on the translucent layer and uses a
 * fixed box narrower and lower than a full block. It keeps a horizontal facing: placement chooses
 * it from the placer's primary hand, and metadata stores its horizontal index. Reading the
 * metadata rebuilds the state through func_176731_b.
 */
package org.evralor.terraria.common.content.blocks.stations;

import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.init.TagsTC;

public class BlockMug
		extends BlockEmptyBottle
		implements IBlockHorizontal
{
	/**
	 * Spans 5/16 to 11/16 on x and z, a 6/16-wide square centred in the block, and rises 21/64
	 * (about 0.33) of a block.
	 */
	public static final AxisAlignedBB MUG_AABB = new AxisAlignedBB(5F / 16F, 0.0F, 5F / 16F, 11F / 16F, 21F / 64F, 11F / 16F);
	
	public BlockMug()
	{
		func_149711_c(1.5F);
		func_149672_a(SoundTypesTC.SHATTER);
		setHarvestLevel("pickaxe", 0);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.TRANSLUCENT;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return MUG_AABB;
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// The handle side follows the placer's primary hand
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_184591_cq() == EnumHandSide.LEFT ? placer.func_174811_aO() : placer.func_174811_aO().func_176734_d());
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
		// Rebuilds the facing with func_176731_b rather than by indexing an array as the keg does.
		// func_176201_c writes a horizontal index, so that value feeds straight back in here.
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta));
	}
}
