// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.ScaledResolution (host class; only what the mod calls).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution
{
	private final double scaledWidthD;
	private final double scaledHeightD;
	private int scaledWidth;
	private int scaledHeight;
	private int scaleFactor;

	public ScaledResolution(Minecraft mc)
	{
		scaledWidth = mc.field_71443_c;
		scaledHeight = mc.field_71440_d;
		scaleFactor = 1;
		int limit = mc.field_71474_y.field_74335_Z;
		if(limit == 0)
		{
			limit = 1000;
		}
		while(scaleFactor < limit && scaledWidth / (scaleFactor + 1) >= 320 && scaledHeight / (scaleFactor + 1) >= 240)
		{
			++scaleFactor;
		}
		// Minecraft lowers an odd factor above 1 by one under the Unicode font; this stub does
		// not.
		scaledWidthD = (double) scaledWidth / scaleFactor;
		scaledHeightD = (double) scaledHeight / scaleFactor;
		scaledWidth = (int) Math.ceil(scaledWidthD);
		scaledHeight = (int) Math.ceil(scaledHeightD);
	}

	public int func_78326_a()
	{
		return scaledWidth;
	}

	public int func_78328_b()
	{
		return scaledHeight;
	}

	public double func_78327_c()
	{
		return scaledWidthD;
	}

	public double func_78324_d()
	{
		return scaledHeightD;
	}
}
