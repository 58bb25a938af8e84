// Stand-in for LWJGL 2.9.3's org.lwjgl.input.Cursor (a native cursor; no display here): keeps its size.
package org.lwjgl.input;

import java.nio.IntBuffer;

import org.lwjgl.LWJGLException;

public class Cursor
{
	private final int width, height;

	public Cursor(int width, int height, int xHotspot, int yHotspot, int numImages, IntBuffer images, IntBuffer delays) throws LWJGLException
	{
		this.width = width;
		this.height = height;
	}

	public static int getMinCursorSize()
	{
		return 1;
	}

	public static int getMaxCursorSize()
	{
		return 256;
	}

	public static int getCapabilities()
	{
		return 3;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public void destroy()
	{
	}
}
