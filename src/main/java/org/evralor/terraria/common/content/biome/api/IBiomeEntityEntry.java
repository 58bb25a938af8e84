/*
 * Describes a mob a biome can spawn. It builds the entity, can move the position used for checks,
 * and reports whether the mob may spawn, how heavily it is weighted and whether it is hostile.
 * Width and height default to a quarter block and set the box from createEntityBounds.
 */
package org.evralor.terraria.common.content.biome.api;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public interface IBiomeEntityEntry
{
	@Nullable
	EntityLivingBase createPositioned(World world, BlockPos pos);
	
	/**
	 * Transform the input position into the position to process things on
	 */
	@Nullable
	BlockPos transformPosition(World world, BlockPos pos);
	
	boolean canSpawnIn(World world, BlockPos pos, TerrariaBiome biome);
	
	float getSpawnWeight(World world, BlockPos pos, TerrariaBiome biome);
	
	boolean isHostile();
	
	default float getWidth()
	{
		return 0.25f;
	}
	
	default float getHeight()
	{
		return 0.25f;
	}
	
	default AxisAlignedBB createEntityBounds(Vec3d pos)
	{
		// The box is centred on x and z and rises from the given y by the height; with the
		// defaults, a position of (10, 64, 10) gives x and z from 9.875 to 10.125 and y from 64 to
		// 64.25.
		float w = getWidth() / 2F, h = getHeight();
		return new AxisAlignedBB(pos.field_72450_a - w, pos.field_72448_b, pos.field_72449_c - w, pos.field_72450_a + w, pos.field_72448_b + h, pos.field_72449_c + w);
	}
}
