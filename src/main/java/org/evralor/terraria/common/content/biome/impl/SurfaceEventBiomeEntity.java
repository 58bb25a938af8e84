/*
 * A base entry whose spawnable predicate is the given one joined with a check that the named event
 * is active in WorldDataTC for that world.
 */
package org.evralor.terraria.common.content.biome.impl;

import java.util.function.BiPredicate;
import java.util.function.Function;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.common.data.world.world.WorldDataTC;

/**
 * This spawnable can only spawn while the given event is active
 */
public class SurfaceEventBiomeEntity
		extends BaseBiomeEntityEntry<SurfaceEventBiomeEntity>
{
	public SurfaceEventBiomeEntity(float weight, Function<World, ? extends EntityLivingBase> factory, boolean hostile, String event)
	{
		// The always-true predicate leaves the event as the only extra condition.
		this(weight, (world, pos) -> true, factory, hostile, event);
	}
	
	public SurfaceEventBiomeEntity(float weight, BiPredicate<World, BlockPos> spawnable, Function<World, ? extends EntityLivingBase> factory, boolean hostile, String event)
	{
		// BiPredicate.and evaluates the event lookup only when the given predicate passes.
		super(factory, spawnable
				.and((world, pos) -> WorldDataTC.get(world).isEventActive(event)),
				weight, hostile
		);
	}
}
