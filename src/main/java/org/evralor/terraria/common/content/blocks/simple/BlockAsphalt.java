/*
 * Builds an asphalt block that speeds up living entities walking on it. Each walk call multiplies
 * horizontal motion by 1.25 as long as the boosted speed stays under 0.6.
 */
package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * Asphalt: living things run faster on it, up to a speed cap.
 */
public class BlockAsphalt
		extends BlockBaseTC
{
	/**
	 * SPEED_BOOST multiplies horizontal motion. MAX_SPEED is the horizontal speed that a boost may
	 * not reach.
	 */
	public static final double SPEED_BOOST = 1.25, MAX_SPEED = 0.6;
	
	public BlockAsphalt()
	{
		super(Material.field_151576_e);
		minToolPower = 0F;
		toolMineModifier = .05F;
		inTab(ItemTabsTC.TI_BUILDING);
	}
	
	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn)
	{
		if(!(entityIn instanceof EntityLivingBase)) return;
		// The speed is horizontal only; the vertical motion is left out.
		double speed = Math.sqrt(entityIn.field_70159_w * entityIn.field_70159_w + entityIn.field_70179_y * entityIn.field_70179_y);
		// A speed of 0.4 gives 0.5, which is below 0.6, so it is boosted. A speed of 0.5 would
		// give 0.625, so it is left unchanged, not capped. A standing entity, with speed 0, is
		// never boosted.
		if(speed > 0 && speed * SPEED_BOOST < MAX_SPEED)
		{
			entityIn.field_70159_w *= SPEED_BOOST;
			entityIn.field_70179_y *= SPEED_BOOST;
		}
	}
}
