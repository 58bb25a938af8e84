// Stand-in for LWJGL 2.9.3's org.lwjgl.input.Cursor (a native cursor; no display here): makes nothing.
package org.lwjgl.input;

import java.nio.IntBuffer;

import org.lwjgl.LWJGLException;

public class Cursor
{
	/**
	 * Nothing is checked here, while LWJGL throws when native cursors are unsupported or images
	 * holds fewer than width*height*numImages ints.
	 */
	public Cursor(int width, int height, int xHotspot, int yHotspot, int numImages, IntBuffer images, IntBuffer delays) throws LWJGLException
	{
	}

	public void destroy()
	{
	}
}
