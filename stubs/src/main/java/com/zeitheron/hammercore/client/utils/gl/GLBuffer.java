// Stand-in for the library class com.zeitheron.hammercore.client.utils.gl.GLBuffer (only what the mod uses).
package com.zeitheron.hammercore.client.utils.gl;

/** A GL buffer object id. */
public class GLBuffer
{
	public final int target;
	private int id;

	public GLBuffer(int target)
	{
		this.target = target;
	}

	public int getId()
	{
		return id;
	}
}
