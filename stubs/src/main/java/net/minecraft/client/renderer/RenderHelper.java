// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.RenderHelper (host class; only what the mod calls).
package net.minecraft.client.renderer;

// Lighting setup calls; nothing is drawn.
public class RenderHelper
{
	public static void func_74518_a()
	{
	}

	public static void func_74519_b()
	{
	}

	public static void func_74520_c()
	{
	}
}
