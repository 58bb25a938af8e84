// Stand-in for the hammeranims mod's org.evralor.hammeranims.core.utils.PoseStack (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.core.utils;

import java.util.ArrayDeque;
import java.util.Deque;

import org.evralor.hammeranims.joml.Matrix4f;
import org.evralor.hammeranims.joml.Quaternionf;

/**
 * A stack of transform matrices. fromGL/toGL exchange the top with the GL model-view matrix this
 * stand-in keeps (nothing is drawn, so GL itself is not touched).
 */
public class PoseStack
{
	private static final Matrix4f GL_MATRIX = new Matrix4f();

	private final Deque<Matrix4f> stack = new ArrayDeque<>();

	public PoseStack()
	{
		stack.push(new Matrix4f());
	}

	public Matrix4f last()
	{
		return stack.peek();
	}

	public PoseStack fromGL()
	{
		synchronized(GL_MATRIX)
		{
			last().set(GL_MATRIX);
		}
		return this;
	}

	public PoseStack toGL()
	{
		synchronized(GL_MATRIX)
		{
			GL_MATRIX.set(last());
		}
		return this;
	}

	public PoseStack translate(float x, float y, float z)
	{
		last().translate(x, y, z);
		return this;
	}

	public PoseStack scale(float x, float y, float z)
	{
		last().scale(x, y, z);
		return this;
	}

	public PoseStack mulPose(Quaternionf rotation)
	{
		last().rotate(rotation);
		return this;
	}
}
