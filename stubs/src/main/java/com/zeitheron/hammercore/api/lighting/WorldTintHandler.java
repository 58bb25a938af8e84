// Stand-in for the library class com.zeitheron.hammercore.api.lighting.WorldTintHandler (only what the mod uses).
package com.zeitheron.hammercore.api.lighting;

/** The current world tint, as the shaders read it. */
public class WorldTintHandler
{
	public static float tintRed = 1F, tintGreen = 1F, tintBlue = 1F;
	public static float tintIntensity = 0F;
	public static float saturation = 1F;
}
