// Stand-in for LWJGL 2.9.3's org.lwjgl.Sys (native system calls; no natives here): opens no browser.
package org.lwjgl;

public class Sys
{
	/**
	 * Always false here, while LWJGL opens the browser and returns true on success.
	 */
	public static boolean openURL(String url)
	{
		return false;
	}
}
