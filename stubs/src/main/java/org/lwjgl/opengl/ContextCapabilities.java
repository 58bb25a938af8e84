// Stand-in for LWJGL 2.9.3's org.lwjgl.opengl.ContextCapabilities (what the GL context supports): the versions the mod asks about.
package org.lwjgl.opengl;

public class ContextCapabilities
{
	/**
	 * Fixed true here, while LWJGL sets it from the current context.
	 */
	public final boolean OpenGL20 = true;
}
