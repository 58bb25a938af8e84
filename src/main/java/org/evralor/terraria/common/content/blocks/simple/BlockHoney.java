/*
 * Clay-material building block that slows whatever walks on it and renders translucent.
 */
package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A honey block: sticky, it slows whatever walks on it.
 */
public class BlockHoney
		extends BlockBaseTC
{
	public BlockHoney()
	{
		super(Material.field_151571_B);
		minToolPower = 0F;
		toolMineModifier = .1F;
		inTab(ItemTabsTC.TI_BUILDING);
	}
	
	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn)
	{
		// Runs as an entity walks on top; each call keeps 40% of the x and z speed, so 0.5 drops
		// to 0.2 and keeps shrinking with each step. Vertical motion is untouched.
		entityIn.field_70159_w *= 0.4;
		entityIn.field_70179_y *= 0.4;
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		// Translucent and non-opaque, so light and the blocks behind show through.
		return BlockRenderLayer.TRANSLUCENT;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
}
