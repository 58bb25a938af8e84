// Stand-in for LWJGL 2.9.3's org.lwjgl.BufferUtils (the lwjgl jar is sealed, so its package comes from stubs/ whole): direct buffers in native order.
package org.lwjgl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class BufferUtils
{
	public static IntBuffer createIntBuffer(int size)
	{
		return ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
	}
}
