package org.evralor.terraria.compat.mccue.rgb.razer.natives;

/**
 * The SDK's custom effect record for a mouse (9 rows of 7 cells): one 0x00BBGGRR colour per LED.
 */
public class CustomMouseEffect
{
	public final Struct struct = new Struct();
	
	public static class Struct
	{
		/**
		 * 9 × 7 gives 63 cells, one colour each.
		 */
		public final int[] colors = new int[63];
	}
}
