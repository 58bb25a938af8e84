// Stand-in for LWJGL 2.9.3's org.lwjgl.opengl.GL11 (OpenGL 1.1; no GL context here): draws nothing, keeps the state the mod reads back.
package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps only the enabled capabilities, the bound texture and the line width; the drawing, matrix
 * and list calls do nothing.
 */
public class GL11
{
	public static final int GL_LINE_STRIP = 3, GL_QUADS = 7, GL_SRC_ALPHA = 0x302, GL_ONE_MINUS_SRC_ALPHA = 0x303,
			GL_LINE_WIDTH = 0xB21, GL_LIGHTING = 0xB50, GL_BLEND = 0xBE2, GL_TEXTURE_2D = 0xDE1, GL_FLAT = 0x1D00,
			GL_SMOOTH = 0x1D01, GL_RENDERER = 0x1F01, GL_COMPILE = 0x1300, GL_TEXTURE_BINDING_2D = 0x8069;

	private static final Set<Integer> enabled = new HashSet<>();
	private static int boundTexture;
	private static float lineWidth = 1F;

	public static void glEnable(int cap)
	{
		enabled.add(cap);
	}

	public static void glDisable(int cap)
	{
		enabled.remove(cap);
	}

	public static boolean glIsEnabled(int cap)
	{
		return enabled.contains(cap);
	}

	public static boolean glGetBoolean(int pname)
	{
		// Any pname is looked up as a capability, so other state queries give false, unlike
		// OpenGL.
		return enabled.contains(pname);
	}

	public static int glGetInteger(int pname)
	{
		return pname == GL_TEXTURE_BINDING_2D ? boundTexture : 0;
	}

	public static float glGetFloat(int pname)
	{
		return pname == GL_LINE_WIDTH ? lineWidth : 0F;
	}

	public static String glGetString(int name)
	{
		return name == GL_RENDERER ? "none" : "";
	}

	public static void glBindTexture(int target, int texture)
	{
		boundTexture = texture;
	}

	public static void glLineWidth(float width)
	{
		lineWidth = width;
	}

	public static void glBlendFunc(int sfactor, int dfactor)
	{
	}

	public static void glColor4f(float red, float green, float blue, float alpha)
	{
	}

	public static void glPushMatrix()
	{
	}

	public static void glPopMatrix()
	{
	}

	public static void glTranslated(double x, double y, double z)
	{
	}

	public static void glTranslatef(float x, float y, float z)
	{
	}

	public static void glRotatef(float angle, float x, float y, float z)
	{
	}

	public static void glScaled(double x, double y, double z)
	{
	}

	public static void glBegin(int mode)
	{
	}

	public static void glVertex3d(double x, double y, double z)
	{
	}

	public static void glEnd()
	{
	}

	public static void glNewList(int list, int mode)
	{
	}

	public static void glEndList()
	{
	}

	public static void glCallList(int list)
	{
	}

	public static void glDeleteLists(int list, int range)
	{
	}
}
