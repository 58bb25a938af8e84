/*
 * Cloth-material soil block with hardness 0.3 that cancels fall damage for anything landing on it.
 */
package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A cloud: soft enough that falling onto it does no harm.
 */
public class BlockCloud
		extends BlockBaseTC
{
	public BlockCloud()
	{
		super(Material.field_151580_n);
		func_149711_c(0.3F);
		minToolPower = 0F;
		toolMineModifier = .2F;
		inTab(ItemTabsTC.TI_SOILS);
	}
	
	@Override
	public void func_180658_a(World worldIn, BlockPos pos, Entity entityIn, float fallDistance)
	{
		// Super is not called and the fall distance is reset, so landing here applies no damage at
		// all.
		entityIn.field_70143_R = 0F;
	}
}
