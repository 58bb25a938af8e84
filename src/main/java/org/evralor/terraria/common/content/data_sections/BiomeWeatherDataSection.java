/*
 * Holds a biome's weather setup: the weather effects it can run, a water color with optional
 * per-layer overrides, and sky and fog colors. The nested section reads these from an NBT
 * compound, resolving effect names through the weather effect registry and parsing colors from
 * hexadecimal strings. Any part that is absent or unreadable falls back to the defaults in EMPTY,
 * which are rain and slime rain plus the BiomeWeather default colors. BiomeWaterColor then picks
 * the water color for a given world layer.
 */
package org.evralor.terraria.common.content.data_sections;

import com.zeitheron.hammercore.utils.ICopyable;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.resource.TcDataSection;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.common.content.biome.api.BiomeWeather;
import org.evralor.terraria.common.content.biome.api.WeatherEffect;
import org.evralor.terraria.init.biomes.WeatherEffectsTC;
import org.evralor.terraria.utils.math.IVectorizable4;
import org.evralor.terraria.utils.math.Vector4;

public class BiomeWeatherDataSection
{
	/**
	 * Shared default whose fields are public and mutable; getDefault hands out this same object,
	 * while the non-compound fallback of deserialize hands out a copy.
	 */
	private static final BiomeWeatherDataSection EMPTY = new BiomeWeatherDataSection(
			new ArrayList<>(Arrays.asList(new WeatherEffect[] { WeatherEffectsTC.RAIN, WeatherEffectsTC.SLIME_RAIN })),
			new BiomeWaterColor(BiomeWeather.DEFAULT_WATER_COLOR),
			BiomeWeather.DEFAULT_SKY_COLOR,
			BiomeWeather.DEFAULT_FOG_COLOR
	);
	
	public final ArrayList<WeatherEffect> weatherEffects;
	public BiomeWaterColor waterColor;
	public IVectorizable4 skyColor, fogColor;
	
	public BiomeWeatherDataSection(ArrayList<WeatherEffect> weatherEffects, BiomeWaterColor waterColor, IVectorizable4 skyColor, IVectorizable4 fogColor)
	{
		this.weatherEffects = weatherEffects;
		this.waterColor = waterColor;
		this.skyColor = skyColor;
		this.fogColor = fogColor;
	}
	
	/**
	 * Builds a new effect list and water color and rebuilds sky and fog from their RGB values, so
	 * edits to the copy's list or water color do not reach this instance.
	 */
	public BiomeWeatherDataSection copy()
	{
		return new BiomeWeatherDataSection(new ArrayList<>(this.weatherEffects), waterColor.copy(),
				Vector4.rgb2vec(skyColor.getRGB()), Vector4.rgb2vec(fogColor.getRGB()));
	}
	
	public static class BiomeWeatherSection
			extends TcDataSection<BiomeWeatherDataSection>
	{
		@Override
		public BiomeWeatherDataSection deserialize(NBTBase nbt)
		{
			if(nbt instanceof NBTTagCompound)
			{
				NBTTagCompound tag = (NBTTagCompound) nbt;
				ArrayList<WeatherEffect> effects = new ArrayList<>();
				// Each string in the list is resolved as a registry name; unknown names are logged
				// and skipped, so a list of only unknown names yields no effects, while an absent
				// list yields the default rain and slime rain.
				if(tag.func_150297_b("effects", Constants.NBT.TAG_LIST))
				{
					NBTTagList effectsLst = tag.func_150295_c("effects", Constants.NBT.TAG_STRING);
					for(int i = 0; i < effectsLst.func_74745_c(); i++)
					{
						ResourceLocation path = new ResourceLocation(effectsLst.func_150307_f(i));
						WeatherEffect fx = RegistriesTC.WEATHER_EFFECTS().getValue(path);
						if(fx == null)
							TerrariaCraft.LOG.warn("Unable to find weather effect {}", path);
						else
							effects.add(fx);
					}
				} else
					effects.addAll(EMPTY.weatherEffects);
				
				BiomeWaterColor waterColor;
				// Water may be a compound with base, space, underground and cavern keys, each
				// layer defaulting to the parsed base, or a single string applied to every layer.
				if(tag.func_150297_b("water", Constants.NBT.TAG_COMPOUND))
				{
					NBTTagCompound waterTag = tag.func_74775_l("water");
					IVectorizable4 base = parseColorOrWarn(waterTag, "base", BiomeWeather.DEFAULT_WATER_COLOR, "base water color");
					IVectorizable4 space = parseColorOrWarn(waterTag, "space", base, "space water color");
					IVectorizable4 underground = parseColorOrWarn(waterTag, "underground", base, "underground water color");
					IVectorizable4 cavern = parseColorOrWarn(waterTag, "cavern", base, "cavern water color");
					waterColor = new BiomeWaterColor(base, underground, cavern, space);
				} else
					waterColor = new BiomeWaterColor(parseColorOrWarn(tag, "water", BiomeWeather.DEFAULT_WATER_COLOR, "water"));
				
				IVectorizable4 skyColor = parseColorOrWarn(tag, "sky", BiomeWeather.DEFAULT_SKY_COLOR, "sky");
				IVectorizable4 fogColor = parseColorOrWarn(tag, "fog", BiomeWeather.DEFAULT_FOG_COLOR, "fog");
				
				return new BiomeWeatherDataSection(effects, waterColor, skyColor, fogColor);
			} else
				return EMPTY.copy();
		}
		
		@Override
		public BiomeWeatherDataSection getDefault()
		{
			return EMPTY;
		}
		
		@Override
		public Class<BiomeWeatherDataSection> type()
		{
			return BiomeWeatherDataSection.class;
		}
		
		/**
		 * Only a string tag under the key is parsed, as a radix-16 integer; a missing key or
		 * another tag type returns defaultValue silently, and text that is not hexadecimal logs an
		 * error and returns defaultValue.
		 */
		private static IVectorizable4 parseColorOrWarn(NBTTagCompound root, String element, IVectorizable4 defaultValue, String whatIsThis)
		{
			if(root.func_150297_b(element, Constants.NBT.TAG_STRING))
				try
				{ return Vector4.rgb2vec(Integer.parseInt(root.func_74779_i(element), 16)); } catch(NumberFormatException e)
				{
					TerrariaCraft.LOG.error("Failed to parse {} color: {} is not a valid hexadecimal value!", whatIsThis, root.func_74779_i(element));
				}
			return defaultValue;
		}
	}
	
	public static class BiomeWaterColor
			implements ICopyable<BiomeWaterColor>
	{
		public IVectorizable4 color;
		public IVectorizable4 undergroundOverride;
		public IVectorizable4 cavernOverride;
		public IVectorizable4 spaceOverride;
		
		public BiomeWaterColor(IVectorizable4 color)
		{
			// All four fields share one instance here; copy gives each field its own copy.
			this.spaceOverride = this.cavernOverride = this.undergroundOverride = this.color = color;
		}
		
		public BiomeWaterColor(IVectorizable4 color, IVectorizable4 undergroundOverride, IVectorizable4 cavernOverride, IVectorizable4 spaceOverride)
		{
			this.color = color;
			this.undergroundOverride = undergroundOverride;
			this.cavernOverride = cavernOverride;
			this.spaceOverride = spaceOverride;
		}
		
		@Override
		public BiomeWaterColor copy()
		{
			return new BiomeWaterColor((IVectorizable4) color.copy(),
					(IVectorizable4) undergroundOverride.copy(),
					(IVectorizable4) cavernOverride.copy(),
					(IVectorizable4) spaceOverride.copy());
		}
		
		/**
		 * Caverns prefer the cavern override, then the underground one; underground and space use
		 * their own override; any other layer, or a null override, falls back to the base color.
		 */
		public IVectorizable4 get(EnumLayer layer)
		{
			if(layer == EnumLayer.CAVERNS)
			{
				if(this.cavernOverride != null)
					return this.cavernOverride;
				if(this.undergroundOverride != null)
					return this.undergroundOverride;
			}
			if((layer == EnumLayer.UNDERGROUND) && (this.undergroundOverride != null))
				return this.undergroundOverride;
			if((layer == EnumLayer.SPACE) && (this.spaceOverride != null))
				return this.spaceOverride;
			return this.color;
		}
	}
}
