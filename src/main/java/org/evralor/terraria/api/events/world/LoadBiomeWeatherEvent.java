/*
 * Plain event that gives listeners a TerrariaBiome together with a BiomeWeatherDataSection. Both
 * fields are final, so listeners work through the section's own methods.
 */
package org.evralor.terraria.api.events.world;

import net.minecraftforge.fml.common.eventhandler.Event;

import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.data_sections.BiomeWeatherDataSection;

public class LoadBiomeWeatherEvent
		extends Event
{
	public final TerrariaBiome biome;
	public final BiomeWeatherDataSection weather;
	
	public LoadBiomeWeatherEvent(TerrariaBiome biome, BiomeWeatherDataSection weather)
	{
		this.biome = biome;
		this.weather = weather;
	}
}
