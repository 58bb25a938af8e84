/*
 * Web-material soil block that entities pass into; each tick one overlaps it, its motion is scaled
 * down and its fall distance cleared. It renders cut-out and counts as neither opaque nor a full
 * cube.
 */
package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A cobweb: anything inside it is slowed to a crawl and does not gather fall speed.
 */
public class BlockCobweb
		extends BlockBaseTC
{
	public BlockCobweb()
	{
		super(Material.field_151569_G);
		func_149672_a(SoundTypesTC.GRASS);
		canCollide = false;
		minToolPower = 0F;
		// 10, against 0.05 to 0.2 for the other blocks in this package.
		toolMineModifier = 10F;
		inTab(ItemTabsTC.TI_SOILS);
	}
	
	@Override
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
	{
		// Horizontal speed keeps a quarter and vertical speed a twentieth each tick, so a fall of
		// 1.0 per tick becomes 0.05.
		entityIn.field_70159_w *= 0.25;
		entityIn.field_70181_x *= 0.05;
		entityIn.field_70179_y *= 0.25;
		entityIn.field_70143_R = 0F;
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		// Cut-out, together with the non-opaque and non-full results below, lets the faces behind
		// show through the web's gaps.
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
}
