package org.evralor.terraria.compat.mccue.rgb.razer.natives;

/**
 * The SDK's custom effect record for a Chroma Link device (5 LEDs): one 0x00BBGGRR colour per LED.
 */
public class CustomLinkEffect
{
	public final Struct struct = new Struct();
	
	public static class Struct
	{
		/**
		 * Five colours, one per LED, in a fixed size.
		 */
		public final int[] colors = new int[5];
	}
}
