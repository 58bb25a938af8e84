// Stand-in for LWJGL 2.9.3's org.lwjgl.opengl.GL30 (OpenGL 3.0; no GL context here): binds nothing.
package org.lwjgl.opengl;

public class GL30
{
	public static void glBindBufferBase(int target, int index, int buffer)
	{
	}
}
