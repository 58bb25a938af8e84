package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Thin ice shatters under anything that falls onto it from more than a block, which lands
 * unharmed.
 */
public class BlockThinIce
		extends BlockIce
{
	@Override
	public void func_180658_a(World worldIn, BlockPos pos, Entity entityIn, float fallDistance)
	{
		// Falls of 1 or less, or any fall while func_70093_af() is true, get the superclass
		// handling.
		if(fallDistance > 1F && !entityIn.func_70093_af())
		{
			// Zeroing fall distance first makes the landing harmless. The block is removed without
			// drops, and only where field_72995_K is false.
			entityIn.field_70143_R = 0F;
			if(!worldIn.field_72995_K) worldIn.func_175655_b(pos, false);
			return;
		}
		super.func_180658_a(worldIn, pos, entityIn, fallDistance);
	}
}
