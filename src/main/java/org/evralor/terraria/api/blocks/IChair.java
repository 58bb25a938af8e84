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

	/**
	 * Gets the entity up from the chair (its seat entity is dismounted).
	 */
	default void stopSitting(World world, BlockPos pos, EntityLivingBase entity)
	{
		// Only a riding entity is dismounted, so calling this on an entity that is not seated does
		// nothing.
		if(entity.func_184218_aH())
			entity.func_184210_p();
	}
}
