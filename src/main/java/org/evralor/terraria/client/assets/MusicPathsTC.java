/*
 * Holds the fixed locations of the mod's music tracks that MusicEventsTC uses. Each is built once
 * through InfoTC.id under a music/ path, and as interface fields they are implicitly public,
 * static and final.
 */
package org.evralor.terraria.client.assets;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;

public interface MusicPathsTC
{
	ResourceLocation

	OVERWORLD_NIGHT = InfoTC.id("music/night"),

	TOWN_NIGHT = InfoTC.id("music/town_night"),

	TOWN_DAY = InfoTC.id("music/town_day"),

	RAIN = InfoTC.id("music/rain"),

	SPACE = InfoTC.id("music/space"),

	OCEAN = InfoTC.id("music/ocean"),

	SNOW = InfoTC.id("music/snow"),

	// Title screen
	TITLE_SCREEN = InfoTC.id("music/title_screen"),

	TITLE_SCREEN_NEW = InfoTC.id("music/title_screen_new"),

	UNDERWORLD = InfoTC.id("music/underworld"),

	RAIN_AMBIENCE = InfoTC.id("music/rain_ambience"),

	WINDY_DAY = InfoTC.id("music/windy_day"),

	EERIE = InfoTC.id("music/eerie"),

	SOLAR_ECLIPSE = InfoTC.id("music/eclipse");
}
