package org.evralor.terraria.compat.mccue.rgb.razer.natives;

/**
 * The SDK's custom effect record for a keyboard: 6 rows of 22 cells, a base colour per cell and
 * a key colour per cell (a key colour counts only with 0x01000000 set).
 */
public class CustomKeyboardEffect
{
	public final Struct struct = new Struct();
	
	public static class Struct
	{
		/**
		 * 6 × 22 gives 132 cells. keys lines up with colors index for index.
		 */
		public final int[] colors = new int[6 * 22];
		public final int[] keys = new int[6 * 22];
	}
}
