// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.EntityRenderer (host class; only what the mod calls).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

// Keeps the lightmap switch; draws nothing.
public class EntityRenderer
{
	public static boolean field_78517_a;
	private boolean lightmapEnabled = true;
	private final Minecraft field_78531_r;
	private float field_175082_R, field_175081_S;

	public EntityRenderer(Minecraft mc)
	{
		field_78531_r = mc;
	}

	// The mouse turns the player; the world is not drawn.
	public void func_181560_a(float partialTicks, long nanoTime)
	{
		boolean active = Display.isActive();
		if(field_78531_r.field_71415_G && active && field_78531_r.field_71439_g != null)
		{
			float f = field_78531_r.field_71474_y.field_74341_c * 0.6F + 0.2F;
			float f1 = f * f * f * 8.0F;
			float f2 = Mouse.getDX() * f1;
			float f3 = Mouse.getDY() * f1;
			int i = field_78531_r.field_71474_y.field_74338_d ? -1 : 1;
			// With smooth camera on, this frame's movement is scaled by partialTicks, unlike
			// Minecraft, which smooths it through mouse filters.
			if(field_78531_r.field_71474_y.field_74326_T)
			{
				field_175082_R += f2;
				field_175081_S += f3;
				f2 = field_175082_R * partialTicks;
				f3 = field_175081_S * partialTicks;
				field_175082_R = field_175081_S = 0F;
			}
			field_78531_r.field_71439_g.func_70082_c(f2, f3 * i);
		}
	}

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
