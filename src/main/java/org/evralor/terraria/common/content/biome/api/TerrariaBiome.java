/*
 * Base class for registry biomes. When a biome is registered, its subclass's initBiome fills the
 * protected lists (biome blocks, amplifier blocks, tags, entity entries) and the flags.
 * onRegistered then binds each tag and registers each entity entry, so entries added after that
 * are neither bound nor registered. isValidAt tests a block against those lists, and the weather
 * and music objects made in the constructor supply the color blending and the tracks.
 * ElevatedBiome pairs a biome with a layer for matching.
 */
package org.evralor.terraria.common.content.biome.api;

import com.zeitheron.hammercore.utils.IRegisterListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.evralor.terraria.api.tags.StaticallyLinkedTagRegistry;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.utils.math.IVectorizable4;
import org.evralor.terraria.utils.math.Vector4;

/**
 * Defines a biome by:
 * <br/>
 * <li>Obtaining blocks by which it is amplified</li>
 * <li>Obtaining blocks which can be considered "biome blocks" for this biome.</li>
 * <li>Return mobs for spawning on biome blocks, surface of the world biomes...</li>
 */
public abstract class TerrariaBiome
		extends IForgeRegistryEntry.Impl<TerrariaBiome>
		implements IRegisterListener
{
	/**
	 * Read only in onRegistered, so tags must be added before or inside initBiome to be bound.
	 */
	protected final List<TagKey<TerrariaBiome>> tags = new ArrayList<>();
	protected final BiomeWeather weather;
	/**
	 * Blocks in blocks always count for this biome; biomeAmpBlocks count only where ampBiomeType
	 * applies.
	 */
	protected final List<Block> blocks = new ArrayList<>(), biomeAmpBlocks = new ArrayList<>();
	protected final List<IBiomeEntityEntry> entities = new ArrayList<>();
	/**
	 * Not final, unlike weather, so a subclass can put its own BiomeMusic here.
	 */
	protected BiomeMusic music;
	/**
	 * When null, isValidAt never looks at biomeAmpBlocks and isCurse returns false.
	 */
	protected WorldBiomeType ampBiomeType;
	protected boolean isMinibiome;
	
	public TerrariaBiome()
	{
		this.weather = new BiomeWeather(this);
		this.music = new BiomeMusic();
	}
	
	protected abstract void initBiome();
	
	public boolean isMinibiome()
	{
		return isMinibiome;
	}
	
	@Override
	public final void onRegistered()
	{
		initBiome();
		tags.forEach(mat -> StaticallyLinkedTagRegistry.bind(mat, this));
		entities.forEach(TerrariaBiomeRegistry::registerSpawnableEntity);
	}
	
	public TerrariaBiome addToTag(TagKey<TerrariaBiome> key)
	{
		tags.add(key);
		return this;
	}
	
	@SafeVarargs
	public final TerrariaBiome addToTags(TagKey<TerrariaBiome>... key)
	{
		tags.addAll(Arrays.asList(key));
		return this;
	}
	
	public final List<Block> getBiomeBlocks()
	{
		return blocks;
	}
	
	public List<IBiomeEntityEntry> getBiomeEntities()
	{
		return entities;
	}
	
	public boolean isValidAt(World world, BlockPos pos, IBlockState state, BlockPos actualPos, WorldBiomeType biome, WorldSize size, EnumLayer layer)
	{
		if(ampBiomeType != null)
		{
			// An amplifier block counts only when the world biome type is ampBiomeType and that
			// type spreads at this layer, size and position; otherwise the check falls through to
			// the plain list.
			boolean db = biome == ampBiomeType && ampBiomeType.spreadsOn(layer, size, pos);
			if(biomeAmpBlocks.contains(state.func_177230_c()) && db)
				return true;
		}
		
		// The plain list is checked whatever the world biome type or layer.
		return blocks.contains(state.func_177230_c());
	}
	
	public void updateAltMusic()
	{
	}
	
	public float getBiomeBlockAmplifier()
	{
		return 1.2f;
	}
	
	public float getAuxWeight(BlockCounter counter)
	{
		return 0.0f;
	}
	
	public void applyToPlayer(PlayerDataTC playerData, BlockCounter counter)
	{
	}
	
	public String getBiomeTranslationKey()
	{
		ResourceLocation name = getRegistryName();
		return "tbiome." + name.func_110624_b() + ":" + name.func_110623_a();
	}
	
	public Vector4 processSkyColor(Vector4 source)
	{
		// Moves the color 2% of the way toward the biome's sky color; a channel at 0 with a target
		// of 1 becomes 0.02. With no sky color set, the source is returned unchanged.
		IVectorizable4 color = weather.getSkyColor();
		if(color != null)
			return Vector4.lerp(source, color, 0.02f);
		return source;
	}
	
	public Vector4 processFogColor(Vector4 source)
	{
		IVectorizable4 color = weather.getFogColor();
		if(color != null)
			return Vector4.lerp(source, color, 0.02f);
		return source;
	}
	
	public Vector4 processWaterColor(EnumLayer layer, Vector4 source)
	{
		// Same 2% blend as for the sky, but the water color is looked up per layer.
		IVectorizable4 waterColor = weather.getWaterColor(layer);
		if(waterColor != null)
			return Vector4.lerp(source, waterColor, 0.02f);
		return source;
	}
	
	public void onEnter(PlayerDataTC player)
	{
	}
	
	public void onLeave(PlayerDataTC player)
	{
	}
	
	public boolean isCurse()
	{
		return ampBiomeType != null && ampBiomeType.isCurse;
	}
	
	public final void resetData()
	{
		// Only the cached weather data is cleared; music, lists and tags are kept.
		weather.resetData();
	}
	
	public BiomeWeather getWeather()
	{
		return weather;
	}
	
	public BiomeMusic getMusic()
	{
		return music;
	}
	
	public static class ElevatedBiome
	{
		/**
		 * Static fields set when ElevatedBiome is first loaded; they take whatever values the
		 * BiomesTC fields hold at that moment.
		 */
		public static ElevatedBiome UNDERGROUND = new ElevatedBiome(BiomesTC.FOREST, EnumLayer.UNDERGROUND),
				CAVERN = new ElevatedBiome(BiomesTC.FOREST, EnumLayer.CAVERNS),
				UNDERWORLD = new ElevatedBiome(BiomesTC.UNDERWORLD, EnumLayer.UNDERWORLD);
		
		public final TerrariaBiome biome;
		public final EnumLayer layer;
		
		public ElevatedBiome(TerrariaBiome biome, EnumLayer layer)
		{
			this.biome = biome;
			this.layer = layer;
		}
		
		public boolean matches(TerrariaBiome biome, EnumLayer layer)
		{
			// A null layer, as made by anyDepth, matches the biome at any layer.
			if(this.layer == null) return biome == this.biome;
			return this.biome == biome && this.layer == layer;
		}
		
		@Override
		public boolean equals(Object o)
		{
			if(this == o) return true;
			if(o == null || getClass() != o.getClass()) return false;
			ElevatedBiome that = (ElevatedBiome) o;
			// Delegates to matches with this object as the pattern, so this object's null layer
			// acts as a wildcard.
			return matches(that.biome, that.layer);
		}
		
		@Override
		public int hashCode()
		{
			return Objects.hash(biome, layer);
		}
		
		public static ElevatedBiome anyDepth(TerrariaBiome biome)
		{
			return new ElevatedBiome(biome, null);
		}
	}
}
