// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.EntityRenderer (host class; only what the mod calls).
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;

// Keeps the lightmap switch; draws nothing.
public class EntityRenderer
{
	public static boolean field_78517_a;
	private boolean lightmapEnabled = true;

	public void func_180436_i()
	{
		lightmapEnabled = true;
	}

	public void func_175072_h()
	{
		lightmapEnabled = false;
	}

	// Name tags are not drawn.
	public static void func_189692_a(FontRenderer font, String text, float x, float y, float z, int verticalShift, float viewerYaw, float viewerPitch, boolean isThirdPersonFrontal, boolean isSneaking)
	{
	}

	public void func_191514_d(boolean flag)
	{
	}
}
