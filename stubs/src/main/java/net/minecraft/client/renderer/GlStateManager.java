// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.GlStateManager (host class; only what the mod calls).
package net.minecraft.client.renderer;

// Keeps the colour and the matrix depth it is given; draws nothing.
public class GlStateManager
{
	private static final float[] color = { 1, 1, 1, 1 };
	private static int matrixDepth;

	public static void func_179094_E()
	{
		// Only counts depth, while Minecraft pushes the OpenGL matrix.
		matrixDepth++;
	}

	public static void func_179121_F()
	{
		// Popping at zero is ignored, while OpenGL reports stack underflow.
		if(matrixDepth > 0)
		{
			matrixDepth--;
		}
	}

	public static void func_179131_c(float r, float g, float b, float a)
	{
		// Only stored, while Minecraft also sends changes to OpenGL.
		color[0] = r;
		color[1] = g;
		color[2] = b;
		color[3] = a;
	}

	public static void func_179124_c(float r, float g, float b)
	{
		func_179131_c(r, g, b, 1.0F);
	}

	/**
	 * This and the following empty methods change nothing, while Minecraft passes them to OpenGL.
	 */
	public static void func_179109_b(float x, float y, float z)
	{
	}

	public static void func_179137_b(double x, double y, double z)
	{
	}

	public static void func_179114_b(float angle, float x, float y, float z)
	{
	}

	public static void func_179152_a(float x, float y, float z)
	{
	}

	public static void func_179139_a(double x, double y, double z)
	{
	}

	public static void func_179147_l()
	{
	}

	public static void func_179084_k()
	{
	}

	public static void func_179140_f()
	{
	}

	public static void func_179145_e()
	{
	}

	public static void func_179129_p()
	{
	}

	public static void func_179089_o()
	{
	}

	public static void func_179141_d()
	{
	}

	public static void func_179118_c()
	{
	}

	public static void func_179132_a(boolean flag)
	{
	}

	public static void func_179103_j(int mode)
	{
	}

	public static void func_179092_a(int func, float ref)
	{
	}

	public static void func_179090_x()
	{
	}

	public static void func_179098_w()
	{
	}

	public static void func_179148_o(int list)
	{
	}

	public static void func_179128_n(int mode)
	{
	}

	public static void func_187432_a(float x, float y, float z)
	{
	}

	public static void func_179112_b(int src, int dst)
	{
	}

	public static void func_187401_a(SourceFactor src, DestFactor dst)
	{
	}

	public static void func_187428_a(SourceFactor src, DestFactor dst, SourceFactor srcAlpha, DestFactor dstAlpha)
	{
	}

	public static void func_187408_a(Profile profile)
	{
	}

	public static void func_187440_b(Profile profile)
	{
	}

	public static void func_179097_i()
	{
	}

	public static void func_179126_j()
	{
	}

	public static void func_179136_a(float factor, float units)
	{
	}

	public static void func_179088_q()
	{
	}

	public static void func_179113_r()
	{
	}

	public static void func_187423_f(int list, int mode)
	{
	}

	public static void func_187415_K()
	{
	}

	public static void func_179091_B()
	{
	}

	public enum SourceFactor
	{
		DST_COLOR, ONE, SRC_ALPHA, ZERO
	}

	public enum DestFactor
	{
		ONE, ONE_MINUS_SRC_ALPHA, SRC_COLOR, ZERO
	}

	public enum Profile
	{
		DEFAULT, PLAYER_SKIN, TRANSPARENT_MODEL
	}
}
