/*
 * Clay-material translucent block that cancels fall damage, bounces falling entities that are not
 * sneaking, and is slightly slippery.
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
 * A slime block: landing on it does no harm and bounces back up unless sneaking.
 */
public class BlockSlime
		extends BlockBaseTC
{
	public BlockSlime()
	{
		super(Material.field_151571_B);
		func_149663_c("slime_block");
		// 0.8 against the usual 0.6, so walkers slide a little.
		field_149765_K = 0.8F;
		minToolPower = 0F;
		toolMineModifier = .2F;
		inTab(ItemTabsTC.TI_BUILDING);
	}
	
	@Override
	public void func_180658_a(World worldIn, BlockPos pos, Entity entityIn, float fallDistance)
	{
		// Super is not called and the distance is cleared, so no landing here ever hurts.
		entityIn.field_70143_R = 0F;
		// A downward speed of -1.0 becomes 0.8 upward; sneaking entities are not bounced.
		if(!entityIn.func_70093_af() && entityIn.field_70181_x < 0)
			entityIn.field_70181_x = -entityIn.field_70181_x * 0.8;
	}
	
	@Override
	public void func_176216_a(World worldIn, Entity entityIn)
	{
		// After a bounce the vertical speed is positive, so the inherited landing, which stops
		// vertical motion, is skipped and the bounce survives.
		if(entityIn.field_70181_x <= 0)
			super.func_176216_a(worldIn, entityIn);
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		// Translucent and non-opaque, so the blocks behind show through.
		return BlockRenderLayer.TRANSLUCENT;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
}
