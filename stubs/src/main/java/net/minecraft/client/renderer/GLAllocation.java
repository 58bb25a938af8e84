// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.GLAllocation (host class; only what the mod calls).
package net.minecraft.client.renderer;

// Hands out display list ids; no GL list is made.
public class GLAllocation
{
	private static int nextList = 1;

	/**
	 * Ids only count up from 1; Minecraft gets them from OpenGL.
	 */
	public static synchronized int func_74526_a(int range)
	{
		int id = nextList;
		nextList += range;
		return id;
	}
}
