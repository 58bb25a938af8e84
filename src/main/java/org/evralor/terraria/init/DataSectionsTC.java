/*
 * Registers one reader instance for each kind of metadata file section, under the @RegistryName id
 * that the section is read by.
 */
package org.evralor.terraria.init;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.data_sections.AnimatedTextureDataSection;
import org.evralor.terraria.common.content.data_sections.BiomeWeatherDataSection;
import org.evralor.terraria.common.content.data_sections.EctoMistDataSection;

/**
 * The sections a metadata (.tc) file may hold, each read under its registry id.
 */
@SimplyRegister
public class DataSectionsTC
{
	/**
	 * Renaming this id changes which section name a file must use for its animation data.
	 */
	@RegistryName("animation")
	public static final AnimatedTextureDataSection.Section ANIMATION = new AnimatedTextureDataSection.Section();
	
	@RegistryName("biome_weather")
	public static final BiomeWeatherDataSection.BiomeWeatherSection BIOME_WEATHER = new BiomeWeatherDataSection.BiomeWeatherSection();
	
	/**
	 * Like the other two sections, this is a single shared instance built once at class load.
	 */
	@RegistryName("ecto_mist")
	public static final EctoMistDataSection.EctoMistSection ECTO_MIST = new EctoMistDataSection.EctoMistSection();
}
