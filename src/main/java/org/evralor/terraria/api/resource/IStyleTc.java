/*
 * Text styles that carry an optional RGB colour. The vector overload of setColor delegates to the
 * Integer form through getRGB. The static helpers build a section-sign code for embedding a colour
 * in plain text.
 */
package org.evralor.terraria.api.resource;

import javax.annotation.Nullable;

import net.minecraft.util.text.Style;

import org.evralor.terraria.api.annotation.ApiDescription;
import org.evralor.terraria.utils.math.IVectorizable4;

public interface IStyleTc
{
	<T extends Style & IStyleTc> T setColor(Integer rgb);

	default <T extends Style & IStyleTc> T setColor(IVectorizable4 color)
	{
		return setColor(color.getRGB());
	}

	@Nullable
	Integer getHexColor();

	@ApiDescription({
			"Generates a hex color to be inserted into an ordinary text line.",
			"When font rendering will occur, this hex color code will be erased, and the line will be colorized according to the color passed."
	})
	static String generateHex(IVectorizable4 color)
	{
		// Integer.toHexString drops leading zeros, so rgb 0x00FF00 yields the section sign
		// followed by "ff00", only four digits.
		return '\u00A7' + Integer.toHexString(color.getRGB());
	}

	@ApiDescription({
			"Generates a hex color to be inserted into an ordinary text line.",
			"When font rendering will occur, this hex color code will be erased, and the line will be colorized according to the color passed."
	})
	static String generateHex(int rgb)
	{
		return '\u00A7' + Integer.toHexString(rgb);
	}
}
