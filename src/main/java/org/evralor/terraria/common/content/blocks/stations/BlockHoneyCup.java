/*
 * Defines a small cup-shaped block, built on BlockEmptyBottle, that faces one of the horizontal
 * directions. Its facing is chosen at placement from the placer, stored as the state's only
 * property, and packed into metadata. getStateForPlacement, func_180661_e, func_176201_c and
 * func_176203_a must therefore all agree on HORIZONTAL_FACING.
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

public class BlockHoneyCup
		extends BlockEmptyBottle
		implements IBlockHorizontal
{
	/**
	 * A centred box half a block wide on X and Z (0.25 to 0.75) and 0.328125 high, which is 5.25
	 * of 16 pixels.
	 */
	public static final AxisAlignedBB CUP_AABB = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 0.328125D, 0.75D);
	
	public BlockHoneyCup()
	{
		this.func_149711_c(1.5F);
		this.func_149672_a(SoundTypesTC.SHATTER);
		this.setHarvestLevel("pickaxe", 0);
		
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return CUP_AABB;
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// placer is dereferenced without a null check. If its func_184591_cq() is LEFT, the facing
		// is func_174811_aO() as it stands; otherwise it is that facing's func_176734_d().
		return this.func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_184591_cq() == EnumHandSide.LEFT ? placer.func_174811_aO() : placer.func_174811_aO().func_176734_d());
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		// HORIZONTAL_FACING is the only property declared, so both state and meta hold nothing but
		// the facing.
		return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// The meta is just the facing's func_176736_b() index, and EnumFacing.func_176731_b below
		// must map it back to the same facing.
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b();
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		return this.func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta));
	}
}
