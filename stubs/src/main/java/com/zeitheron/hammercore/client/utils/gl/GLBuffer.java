// Stand-in for the library class com.zeitheron.hammercore.client.utils.gl.GLBuffer (only what the mod uses).
package com.zeitheron.hammercore.client.utils.gl;

/** A GL buffer object: its kind (binding target) and its id. */
public class GLBuffer
{
	public final int bufferKind;
	public int buffer;

	public GLBuffer(int bufferKind)
	{
		this.bufferKind = bufferKind;
	}
}
