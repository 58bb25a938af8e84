/*
 * Forge world events posted around choosing a biome for a position. Each carries the sampled
 * position, the actual position, a radius and a biome that handlers may set as an override. Pre
 * exposes a list that handlers can add mini-biomes to. Post adds the per-biome occurrence weights.
 * Last carries the weights and the mini-biome list, and starts with the selected biome already
 * stored as the override.
 */
package org.evralor.terraria.common.content.biome.api;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;

public abstract class BiomeSelectEvent
		extends WorldEvent
{
	protected final BlockPos pos, actualPos;
	protected final int rad;
	/**
	 * Null until a handler calls setOverridenBiome, except in Last, whose constructor fills it
	 * with the selected biome.
	 */
	protected TerrariaBiome biome;
	
	public BiomeSelectEvent(World world, BlockPos pos, BlockPos actualPos, int radius)
	{
		super(world);
		this.pos = pos;
		this.actualPos = actualPos;
		this.rad = radius;
	}
	
	public BlockPos getActualPosition()
	{
		return actualPos;
	}
	
	public BlockPos getPosition()
	{
		return pos;
	}
	
	public int getRadius()
	{
		return rad;
	}
	
	public TerrariaBiome getOverridenBiome()
	{
		return this.biome;
	}
	
	public void setOverridenBiome(TerrariaBiome biome)
	{
		this.biome = biome;
	}
	
	public static class Pre
			extends BiomeSelectEvent
	{
		/**
		 * A new empty list for each event; it is public and mutable, so handlers add to it
		 * directly.
		 */
		public final List<TerrariaBiome> miniBiomes = new ArrayList<>();
		
		public Pre(World world, BlockPos pos, BlockPos actualPos, int radius)
		{
			super(world, pos, actualPos, radius);
		}
	}
	
	public static class Post
			extends BiomeSelectEvent
	{
		/**
		 * Stored as passed in, with no copy, so changes made through getOccurences reach the
		 * object the poster supplied.
		 */
		protected final Object2FloatMap<TerrariaBiome> occurences;
		
		public Post(World world, BlockPos pos, BlockPos actualPos, int radius, Object2FloatMap<TerrariaBiome> occurences)
		{
			super(world, pos, actualPos, radius);
			this.occurences = occurences;
		}
		
		public Object2FloatMap<TerrariaBiome> getOccurences()
		{
			return occurences;
		}
	}
	
	public static class Last
			extends BiomeSelectEvent
	{
		protected final Object2FloatMap<TerrariaBiome> occurences;
		protected final List<TerrariaBiome> miniBiomes;
		
		/**
		 * The map and the list are kept by reference, as in Post, so edits made through the
		 * getters change the caller's own objects.
		 */
		public Last(World world, BlockPos pos, BlockPos actualPos, int radius, Object2FloatMap<TerrariaBiome> occurences, TerrariaBiome selected, List<TerrariaBiome> miniBiomes)
		{
			super(world, pos, actualPos, radius);
			this.occurences = occurences;
			this.biome = selected;
			this.miniBiomes = miniBiomes;
		}
		
		public Object2FloatMap<TerrariaBiome> getOccurences()
		{
			return occurences;
		}
		
		public List<TerrariaBiome> getMiniBiomes()
		{
			return miniBiomes;
		}
	}
}
