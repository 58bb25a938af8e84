// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.OpenGlHelper (host class; only what the mod calls).
package net.minecraft.client.renderer;

// Keeps the last lightmap coordinates it was given.
public class OpenGlHelper
{
	public static int field_77476_b = 33985;
	public static float lastBrightnessX;
	public static float lastBrightnessY;

	public static void func_77475_a(int target, float x, float y)
	{
		if(target == field_77476_b)
		{
			lastBrightnessX = x;
			lastBrightnessY = y;
		}
	}

	public static boolean func_153193_b()
	{
		return false;
	}
}
