/*
 * Defines a small chalice block that builds on the empty-bottle block, adding horizontal facing
 * through the HammerCore interface, a shatter sound set and a narrow selection box.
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

public class BlockChalice
		extends BlockEmptyBottle
		implements IBlockHorizontal
{
	/**
	 * Centred box a quarter block wide and 0.328125 (5.25 sixteenths) high.
	 */
	public static final AxisAlignedBB CHALICE_AABB = new AxisAlignedBB(0.375, 0, 0.375, 0.625, 0.328125, 0.625);

	public BlockChalice()
	{
		// Hardness 1.5, mined with a pickaxe of level 0 or higher.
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
		return CHALICE_AABB;
	}
}
