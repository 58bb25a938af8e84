// Stand-in for LWJGL 2.9.3's org.lwjgl.opengl.ARBShaderObjects (the ARB shader extension; no GL context here): sets nothing.
package org.lwjgl.opengl;

public class ARBShaderObjects
{
	public static void glUniform1iARB(int location, int v0)
	{
	}

	public static void glUniform1fARB(int location, float v0)
	{
	}

	public static void glUniform3fARB(int location, float v0, float v1, float v2)
	{
	}

	public static void glUniform3iARB(int location, int v0, int v1, int v2)
	{
	}
}
