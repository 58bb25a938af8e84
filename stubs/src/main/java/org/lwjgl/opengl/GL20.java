// Stand-in for LWJGL 2.9.3's org.lwjgl.opengl.GL20 (OpenGL 2.0 shaders; no GL context here): sets nothing.
package org.lwjgl.opengl;

public class GL20
{
	/**
	 * Always -1 here, which OpenGL returns only for a uniform that is not found.
	 */
	public static int glGetUniformLocation(int program, CharSequence name)
	{
		return -1;
	}

	public static void glUseProgram(int program)
	{
	}

	public static void glUniform1i(int location, int v0)
	{
	}

	public static void glUniform1f(int location, float v0)
	{
	}

	public static void glUniform3f(int location, float v0, float v1, float v2)
	{
	}
}
