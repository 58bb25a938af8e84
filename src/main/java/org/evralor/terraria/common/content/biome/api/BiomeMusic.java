/*
 * Holds per-layer music overrides for a biome and picks the track to play. handleMusic takes the
 * game's default track plus the layer, time of day and rain state, and returns an override, a
 * night override or the default. The setters return this so calls chain, and handleMusic reads the
 * same fields on every call, so a change applies from the next call.
 */
package org.evralor.terraria.common.content.biome.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.world.EnumLayer;

public class BiomeMusic
{
	/**
	 * Track per layer, used by day and also at night when replaceNightMusic is set; get returns
	 * null for a layer with no entry.
	 */
	public final Map<EnumLayer, ResourceLocation> musicOverrides = new HashMap<>();
	/**
	 * Only setNightMusic writes here, and always under SURFACE, so only the surface layer ever
	 * gets a night track.
	 */
	public final Map<EnumLayer, ResourceLocation> musicOverridesNight = new HashMap<>();
	public boolean replaceNightMusic;
	public boolean replaceRainMusic;
	public boolean tolerateTownMusic = true;
	public boolean tolerateWindyDayMusic = false;
	
	public BiomeMusic setAllMusic(ResourceLocation music)
	{
		for(EnumLayer layer : EnumLayer.VALUES)
			musicOverrides.put(layer, music);
		return this;
	}
	
	public BiomeMusic setSurfaceMusic(ResourceLocation music)
	{
		musicOverrides.put(EnumLayer.SURFACE, music);
		return this;
	}
	
	public BiomeMusic setNightMusic(ResourceLocation music)
	{
		musicOverridesNight.put(EnumLayer.SURFACE, music);
		return this;
	}
	
	public BiomeMusic setUndergroundMusic(ResourceLocation music)
	{
		musicOverrides.put(EnumLayer.UNDERGROUND, music);
		return this;
	}
	
	public BiomeMusic setCavernsMusic(ResourceLocation music)
	{
		musicOverrides.put(EnumLayer.CAVERNS, music);
		return this;
	}
	
	public BiomeMusic setUndergroundAndCavernsMusic(ResourceLocation music)
	{
		musicOverrides.put(EnumLayer.CAVERNS, music);
		musicOverrides.put(EnumLayer.UNDERGROUND, music);
		return this;
	}
	
	public BiomeMusic setReplaceNightMusic(boolean replaceNightMusic)
	{
		this.replaceNightMusic = replaceNightMusic;
		return this;
	}
	
	public BiomeMusic setTolerateTownMusic(boolean tolerateTownMusic)
	{
		this.tolerateTownMusic = tolerateTownMusic;
		return this;
	}
	
	public ResourceLocation handleMusic(ResourceLocation defaultMusic, EnumLayer layer, boolean daytime, boolean rain, EntityPlayer player)
	{
		ResourceLocation override = musicOverrides.get(layer);
		
		// Below the surface the override is returned as it stands, null included, and time, rain
		// and the default track are ignored.
		if(layer != EnumLayer.SURFACE) return override;
		
		// A surface night track wins at night, before rain and replaceNightMusic are looked at.
		if(musicOverridesNight.containsKey(layer) && !daytime)
			return musicOverridesNight.get(layer);
		
		// At night without replaceNightMusic this branch fails, and so does the else-if because it
		// needs daytime, so the default plays. Inside it, rain gives the default unless
		// replaceRainMusic is set.
		if(override != null && (daytime || replaceNightMusic))
		{
			if(rain && !replaceRainMusic)
				return defaultMusic;
			return override;
		} else if(override != null && daytime)
			return override;
		
		return defaultMusic;
	}
	
	public ResourceLocation handleAmbience(ResourceLocation defaultAmbience, boolean surface, boolean daytime, boolean rain, EntityPlayer player)
	{
		// Only replaceRainMusic matters here: when it is set the result is null, otherwise the
		// default ambience is returned unchanged.
		return replaceRainMusic ? null : defaultAmbience;
	}
}
