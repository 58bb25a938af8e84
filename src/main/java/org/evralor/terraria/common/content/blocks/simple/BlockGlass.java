/*
 * Glass-material building block that renders cut-out and hides each face it shares with another
 * block of this same instance.
 */
package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * Glass: see-through, and faces between two glass blocks are not drawn.
 */
public class BlockGlass
		extends BlockBaseTC
{
	public BlockGlass()
	{
		super(Material.field_151592_s);
		func_149672_a(SoundTypesTC.SHATTER);
		// Hardness 0.3 with shatter sounds.
		func_149711_c(0.3F);
		minToolPower = 0F;
		toolMineModifier = .2F;
		inTab(ItemTabsTC.TI_BUILDING);
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		// Cut-out, with the non-opaque and non-full results below, keeps the blocks behind visible
		// and stops neighbours culling their faces.
		return BlockRenderLayer.CUTOUT;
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
	public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		// A face toward this exact block instance is skipped; otherwise the inherited visibility
		// rule decides. Two panes side by side show no inner face, while glass beside stone still
		// draws what super allows.
		return world.func_180495_p(pos.func_177972_a(side)).func_177230_c() != this && super.func_176225_a(state, world, pos, side);
	}
}
