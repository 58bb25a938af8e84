/*
 * Fifteen rarity tiers, each holding a fixed RGB colour for the item name. get turns a loosely
 * written name back into a tier, and isSet treats null as "no rarity".
 */
package org.evralor.terraria.api.items;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * The rarity of an item; it colours the item's name.
 */
public enum ItemRarity
{
	GRAY(0x828282),
	WHITE(0xFFFFFF),
	BLUE(0x9696FF),
	GREEN(0x96FF96),
	ORANGE(0xFFC896),
	LIGHT_RED(0xFF9696),
	PINK(0xFF96FF),
	LIGHT_PURPLE(0xD2A0FF),
	LIME(0x96FF0A),
	YELLOW(0xFFFF0A),
	CYAN(0x05C8FF),
	RED(0xFF2864),
	PURPLE(0xB428FF),
	AMBER(0xFFAF00),
	FIERY_RED(0xFF3C1E);

	/** RGB of the item name. */
	public final int color;

	ItemRarity(int color)
	{
		this.color = color;
	}

	public int getColor()
	{
		return color;
	}

	@Nullable
	public static ItemRarity get(@Nullable String name)
	{
		if(name == null)
			return null;
		// The text is normalised to match a constant name. " light red " trims to "light red",
		// upper-cases to "LIGHT RED" and becomes LIGHT_RED. Locale.ROOT keeps the upper-casing
		// independent of the system language.
		String n = name.trim().toUpperCase(Locale.ROOT).replace(' ', '_');
		for(ItemRarity r : values())
			if(r.name().equals(n))
				return r;
		// An unmatched name gives null, just like a null name, rather than a default tier.
		return null;
	}

	public static boolean isSet(@Nullable ItemRarity rarity)
	{
		return rarity != null;
	}
}
