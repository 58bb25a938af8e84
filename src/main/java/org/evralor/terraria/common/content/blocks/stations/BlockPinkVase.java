/*
 * Defines a pink vase that extends BlockEmptyBottle, renders on the cutout layer and uses a fixed
 * box smaller than a full block.
 */
package org.evralor.terraria.common.content.blocks.stations;

import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.init.TagsTC;

public class BlockPinkVase
		extends BlockEmptyBottle
		implements IBlockHorizontal
{
	/**
	 * Runs from 23/64 to 41/64 on x and z, an 18/64-wide square that is centred because 23 + 41 =
	 * 64, and stands 11/32 (about 0.34) of a block tall.
	 */
	public static final AxisAlignedBB VASE_AABB = new AxisAlignedBB(23F / 64F, 0.0F, 23F / 64F, 41F / 64F, 11F / 32F, 41F / 64F);
	
	public BlockPinkVase()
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
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return VASE_AABB;
	}
}
