/*
 * Describes one living entity that can spawn in a biome, and answers the spawn system's questions
 * about it: where it may spawn, with what weight, and how to build and place it. canSpawnIn checks
 * for air at the position first, then the biome filter, then the spawnable predicate, and stops at
 * the first failure. The self type T lets subclasses chain the setters and get their own type
 * back.
 */
package org.evralor.terraria.common.content.biome.impl;

import com.zeitheron.hammercore.utils.base.Cast;

import java.util.Collection;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Predicate;

import lombok.Getter;
import lombok.ToString;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.entity.reg.EntityDimensions;
import org.evralor.terraria.api.entity.reg.EntityType;
import org.evralor.terraria.common.content.biome.api.IBiomeEntityEntry;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;

@ToString
public abstract class BaseBiomeEntityEntry<T extends BaseBiomeEntityEntry<T>>
		implements IBiomeEntityEntry
{
	/**
	 * Starts as identity, so getSpawnWeight returns the fixed weight until a transformer is set.
	 */
	protected BiFunction<Float, World, Float> weightTransformer = (f, w) -> f;
	public final Function<World, ? extends EntityLivingBase> factory;
	public final BiPredicate<World, BlockPos> spawnable;
	/**
	 * Accepts every biome until one of the setBiome overloads replaces it.
	 */
	protected Predicate<TerrariaBiome> biome = b -> true;
	public final float weight;
	@Getter
	public final boolean hostile;
	@Getter
	protected float width = 0.25F, height = 0.25F;
	
	public BaseBiomeEntityEntry(Function<World, ? extends EntityLivingBase> factory, BiPredicate<World, BlockPos> spawnable, float weight, boolean hostile)
	{
		this.factory = factory;
		this.spawnable = spawnable;
		this.weight = weight;
		this.hostile = hostile;
		
		// This runs after the field initializers, so an entity type's dimensions replace the 0.25
		// defaults.
		if(factory instanceof EntityType)
			applyEntityType(Cast.cast(factory));
	}
	
	public T applyEntityType(EntityType<?> type)
	{
		EntityDimensions d = type.getDimensions();
		// A null dimensions object leaves the current width and height as they were.
		if(d != null)
		{
			width = d.getWidth();
			height = d.getHeight();
		}
		return self();
	}
	
	public T setWeightTransformer(BiFunction<Float, World, Float> weightTransformer)
	{
		this.weightTransformer = weightTransformer;
		return self();
	}
	
	public T setBiome(Predicate<TerrariaBiome> biome)
	{
		this.biome = biome;
		return self();
	}
	
	public T setBiome(TerrariaBiome biome)
	{
		this.biome = b -> b == biome;
		return self();
	}
	
	public T setBiome(Collection<TerrariaBiome> biomes)
	{
		// The method reference binds this collection object, so later changes to the collection
		// change the filter.
		this.biome = biomes::contains;
		return self();
	}
	
	@Override
	public EntityLivingBase createPositioned(World world, BlockPos pos)
	{
		EntityLivingBase base = factory.apply(world);
		if(base != null)
			base.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
		return base;
	}
	
	@Override
	public BlockPos transformPosition(World world, BlockPos initialPos)
	{
		return world.func_175645_m(initialPos);
	}
	
	@Override
	public boolean canSpawnIn(World world, BlockPos pos, TerrariaBiome biome)
	{
		return world.func_175623_d(pos)
				&& this.biome.test(biome)
				&& spawnable.test(world, pos);
	}
	
	@Override
	public float getSpawnWeight(World world, BlockPos pos, TerrariaBiome biome)
	{
		// Position and biome are ignored; only the base weight and the world reach the
		// transformer.
		return weightTransformer.apply(weight, world);
	}
	
	@SuppressWarnings("unchecked")
	protected T self()
	{
		return (T) this;
	}
}
