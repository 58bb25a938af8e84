// Stand-in for LWJGL 2.9.3's org.lwjgl.opengl.GLContext (the current GL context; none here): its capabilities.
package org.lwjgl.opengl;

public class GLContext
{
	private static final ContextCapabilities capabilities = new ContextCapabilities();

	public static ContextCapabilities getCapabilities()
	{
		return capabilities;
	}
}
