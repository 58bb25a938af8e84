/*
 * Ties a colour object to an accessory and hands it out when asked for the yoyo string colour
 * capability; any other capability request goes to the base class. StringColor holds an id and an
 * ARGB value. Subclasses such as RAINBOW can vary the colour along the string and over time.
 */
package org.evralor.terraria.common.content.items.artifact.combat;

import java.awt.Color;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.items.artifact.ArtifactCapability;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;

/**
 * A yoyo string: worn, it colours the string of the player's yoyo.
 */
public class ItemString
		extends ItemBaseArtifactTC
{
	public final StringColor color;

	public ItemString(int rgb)
	{
		// The id is the low 24 bits written as six hex digits, and the colour gets full alpha. For
		// example, rgb 0x3366CC gives the id string_3366cc and the colour 0xFF3366CC.
		this(new StringColor(InfoTC.id(String.format("string_%06x", rgb & 0xFFFFFF)), 0xFF000000 | rgb));
	}

	public ItemString(StringColor color)
	{
		this.color = color;
	}

	@Override
	public <RESULT, PARAM> RESULT getCapability(ArtifactCapability<PARAM, RESULT> cap, PARAM parameter)
	{
		if(cap == ArtifactCapability.YOYO_STRING_COLOR)
			return cap.out(color);
		return super.getCapability(cap, parameter);
	}

	/**
	 * The colour of a string, asked along its length (0 at the yoyo, 1 at the hand).
	 */
	public static class StringColor
	{
		public static final StringColor WHITE = new StringColor(InfoTC.id("white"), 0xFFFFFFFF);
		public static final StringColor RAINBOW = new StringColor(InfoTC.id("rainbow"), 0xFFFFFFFF)
		{
			@Override
			public int getColor(float progress)
			{
				// The hue makes one full cycle every 2000 ms and is offset by progress, so the
				// colours shift along the string. For example, at 500 ms and progress 0.5 the hue
				// is 0.25 + 0.5 = 0.75.
				float hue = (System.currentTimeMillis() % 2000L) / 2000F + progress;
				// Masking keeps only the RGB part, and full alpha is then set again.
				return 0xFF000000 | (Color.HSBtoRGB(hue, 1F, 1F) & 0xFFFFFF);
			}
		};

		public final ResourceLocation id;
		public final int color;

		public StringColor(ResourceLocation id, int argb)
		{
			this.id = id;
			this.color = argb;
		}

		/**
		 * The base colour ignores progress, so the whole string is one colour.
		 */
		public int getColor(float progress)
		{
			return color;
		}
	}
}
