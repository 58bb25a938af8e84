// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.ActiveRenderInfo (host class; only what the mod calls).
package net.minecraft.client.renderer;

// The camera's facing as the last frame left it (a camera looking along +Z until set).
public class ActiveRenderInfo
{
	/**
	 * The host starts all five at 0 until updated.
	 */
	private static float rotationX = 1.0F;
	private static float rotationXZ = 1.0F;
	private static float rotationZ;
	private static float rotationYZ;
	private static float rotationXY;

	public static float func_178808_b()
	{
		return rotationX;
	}

	public static float func_178809_c()
	{
		return rotationXZ;
	}

	public static float func_178803_d()
	{
		return rotationZ;
	}

	public static float func_178805_e()
	{
		return rotationYZ;
	}

	public static float func_178807_f()
	{
		return rotationXY;
	}
}
