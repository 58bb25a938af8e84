// Stand-in for LWJGL 2.9.3's org.lwjgl.opengl.GL31 (OpenGL 3.1 uniform blocks; no GL context here): binds nothing.
package org.lwjgl.opengl;

public class GL31
{
	/**
	 * Always -1 here, which is OpenGL's GL_INVALID_INDEX for a block that is not found.
	 */
	public static int glGetUniformBlockIndex(int program, CharSequence uniformBlockName)
	{
		return -1;
	}

	public static void glUniformBlockBinding(int program, int uniformBlockIndex, int uniformBlockBinding)
	{
	}
}
