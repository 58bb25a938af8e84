// Stand-in for LWJGL 2.9.3's org.lwjgl.opengl.Display (the game window; no display here): always active, never asked to close.
package org.lwjgl.opengl;

public class Display
{
	public static boolean isActive()
	{
		return true;
	}

	public static boolean isCloseRequested()
	{
		return false;
	}
}
