/*
 * Lazily loads a biome's weather data section (effects and water, sky and fog colors) from the
 * BIOME_WEATHER data sections, keyed by a path built from the biome's registry name. The first
 * accessor call loads and caches it, and resetData clears the cache so the next call loads it
 * again. If no entry exists, a warning is logged and a copy of the default section is used. After
 * loading, a LoadBiomeWeatherEvent is posted so handlers can change the section before it is
 * returned.
 */
package org.evralor.terraria.common.content.biome.api;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.events.world.LoadBiomeWeatherEvent;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.common.content.data_sections.BiomeWeatherDataSection;
import org.evralor.terraria.init.DataSectionsTC;
import org.evralor.terraria.utils.math.IVectorizable4;
import org.evralor.terraria.utils.math.Vector4;

public class BiomeWeather
{
	/**
	 * Fallback colors built from packed RGB ints.
	 */
	public static final Vector4 DEFAULT_WATER_COLOR = Vector4.rgb2vec(0x0C55FF),
			DEFAULT_SKY_COLOR = Vector4.rgb2vec(0x7AA5FF),
			DEFAULT_FOG_COLOR = Vector4.rgb2vec(0xA0C0FF);
	
	public final TerrariaBiome biome;
	
	private BiomeWeatherDataSection dataSection;
	
	public BiomeWeather(TerrariaBiome biome)
	{
		this.biome = biome;
	}
	
	public BiomeWeatherDataSection getDataSection()
	{
		if(this.dataSection == null)
		{
			ResourceLocation biomeId = biome.getRegistryName();
			ResourceLocation pth = new ResourceLocation(biomeId.func_110624_b(), "biomes/" + biomeId.func_110623_a());
			
			BiomeWeatherDataSection.BiomeWeatherSection sec = DataSectionsTC.BIOME_WEATHER;
			Optional<BiomeWeatherDataSection> opt = sec.opt(pth);
			
			if(!opt.isPresent())
				TerrariaCraft.LOG.warn("Unable to find biome weather for biome {} (in file {}{})", biomeId, pth, ".tc");
			
			// The default is copied rather than shared, so each biome that falls back gets its own
			// section, and handlers changing it don't alter the others.
			this.dataSection = opt.orElseGet(sec.getDefault()::copy);
			
			// The field is already set when the event is posted, so a handler that calls
			// getDataSection on this object gets the same section back and doesn't start a second
			// load.
			MinecraftForge.EVENT_BUS.post(new LoadBiomeWeatherEvent(biome, dataSection));
			
			TerrariaCraft.LOG.info("Loaded {} {}biome effects for biome {}", dataSection.weatherEffects.size(), (biome.isMinibiome() ? "mini-" : ""), biome.getRegistryName());
		}
		
		return this.dataSection;
	}
	
	public List<WeatherEffect> getWeatherEffects()
	{
		return getDataSection().weatherEffects;
	}
	
	@Nullable
	public IVectorizable4 getWaterColor(EnumLayer layer)
	{
		// A null result means no water color for that layer; processWaterColor then leaves the
		// source color unchanged.
		return getDataSection().waterColor.get(layer);
	}
	
	@Nullable
	public IVectorizable4 getSkyColor()
	{
		return getDataSection().skyColor;
	}
	
	@Nullable
	public IVectorizable4 getFogColor()
	{
		return getDataSection().fogColor;
	}
	
	@SideOnly(Side.CLIENT)
	public int overrideRenderRange(int renderRange, float partialTicks, WorldClient world, Minecraft mc, Entity entity, boolean fancyGraphics)
	{
		// Client-only hook; by default it leaves the render range unchanged.
		return renderRange;
	}
	
	public void resetData()
	{
		// The next accessor call reads the data section again and posts the load event again.
		this.dataSection = null;
	}
}
