package org.evralor.terraria.utils.forge;

public class TextComponentColor
{
	/**
	 * The "§h&lt;hex&gt;;" code the patched font renderer reads as an RGB colour, e.g.
	 * 0xFF00FF gives "§hff00ff;".
	 */
	public static String hexColorModifier(int rgb)
	{
		// The mask drops any alpha byte. There is no zero padding, so 0x0000FF gives "§hff;".
		return "\u00a7h" + Integer.toHexString(rgb & 0xFFFFFF) + ";";
	}
}
