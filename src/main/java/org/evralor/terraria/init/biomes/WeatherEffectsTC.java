/*
 * Holds one shared instance of each weather effect, rain, slime rain and snow, as constants that
 * SimplyRegister registers under their RegistryName.
 */
package org.evralor.terraria.init.biomes;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.biome.api.WeatherEffect;
import org.evralor.terraria.common.content.biome.api.effects.WeatherEffectRain;
import org.evralor.terraria.common.content.biome.api.effects.WeatherEffectSlimeRain;
import org.evralor.terraria.common.content.biome.api.effects.WeatherEffectSnow;

@SimplyRegister
public class WeatherEffectsTC
{
	/**
	 * Each constant is a separate WeatherEffect subclass with a no-argument constructor, so
	 * nothing about an effect is configured here.
	 */
	@RegistryName("rain")
	public static final WeatherEffect RAIN = new WeatherEffectRain();
	@RegistryName("slime_rain")
	public static final WeatherEffect SLIME_RAIN = new WeatherEffectSlimeRain();
	@RegistryName("snow")
	public static final WeatherEffect SNOW = new WeatherEffectSnow();
}
