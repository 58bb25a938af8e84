/*
 * A base entry with no extra checks; its day/night constructor picks a flag with
 * TerrariaCraft.isDaytime rather than the world's own day check.
 */
package org.evralor.terraria.common.content.biome.impl;

import java.util.function.BiPredicate;
import java.util.function.Function;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.TerrariaCraft;

public class SurfaceBiomeEntity
		extends BaseBiomeEntityEntry<SurfaceBiomeEntity>
{
	public SurfaceBiomeEntity(boolean daytime, boolean nighttime, float weight, Function<World, ? extends EntityLivingBase> factory, boolean hostile)
	{
		// With both flags true the entry can spawn at any time; with both false canSpawnIn never
		// passes.
		this(weight, (world, pos) -> TerrariaCraft.isDaytime(world) ? daytime : nighttime, factory, hostile);
	}
	
	public SurfaceBiomeEntity(float weight, BiPredicate<World, BlockPos> spawnable, Function<World, ? extends EntityLivingBase> factory, boolean hostile)
	{
		super(factory, spawnable, weight, hostile);
	}
}
