package org.evralor.terraria.compat.mccue.rgb.razer.natives;

/**
 * The SDK's custom effect record for a keypad (4 rows of 5 keys): one 0x00BBGGRR colour per LED.
 */
public class CustomKeypadEffect
{
	public final Struct struct = new Struct();
	
	public static class Struct
	{
		/**
		 * 4 × 5 gives 20 colours, one per key.
		 */
		public final int[] colors = new int[20];
	}
}
