package org.evralor.terraria.api.blocks;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A seat for players and NPCs.
 */
public interface IChair
{
	boolean canSitOn(World world, BlockPos pos, EntityLivingBase entity);

	boolean isSitting(World world, BlockPos pos, EntityLivingBase entity);

	void startSitting(World world, BlockPos pos, EntityLivingBase entity);
}
