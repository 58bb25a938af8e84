/*
 * Takes its bottle behaviour from BlockEmptyBottle and its facing from IBlockHorizontal. On top of
 * that it changes only hardness, sound, harvest level, render layer and box.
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

/**
 * A small porcelain cup; like the other placed vessels it counts as a bottle for brewing.
 */
public class BlockDynastyCup
		extends BlockEmptyBottle
		implements IBlockHorizontal
{
	/**
	 * A centred 5/16-wide footprint, 4/16 tall.
	 */
	public static final AxisAlignedBB CUP_AABB = new AxisAlignedBB(5.5F / 16F, 0, 5.5F / 16F, 10.5F / 16F, 0.25F, 10.5F / 16F);
	
	public BlockDynastyCup()
	{
		func_149711_c(1.5F);
		func_149672_a(SoundTypesTC.SHATTER);
		// Harvest level 0 for the pickaxe, so any pickaxe level meets it.
		setHarvestLevel("pickaxe", 0);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	/**
	 * Drawn in the cutout layer, so transparent texture pixels show through.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// The box ignores the state, so it is the same whichever way the cup faces.
		return CUP_AABB;
	}
}
