// Stand-in for the library class com.zeitheron.hammercore.client.render.shader.GlShaderStack (only what the mod uses).
package com.zeitheron.hammercore.client.render.shader;

import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of active GL programs; pushing saves the active one, closing restores it. */
public class GlShaderStack
{
	private static final Deque<Integer> STACK = new ArrayDeque<>();
	private static int active;

	public interface IShaderStack
			extends AutoCloseable
	{
		@Override
		void close();
	}

	public static IShaderStack glsPushShader()
	{
		STACK.push(active);
		return () -> active = STACK.isEmpty() ? 0 : STACK.pop();
	}

	public static int glsActiveProgram()
	{
		return active;
	}
}
