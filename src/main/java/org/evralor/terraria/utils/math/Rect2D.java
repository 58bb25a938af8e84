package org.evralor.terraria.utils.math;

/**
 * An integer rectangle: corner x, y and size width, height.
 */
public class Rect2D
{
	public final int x, y, width, height;

	public Rect2D(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public String toString()
	{
		// Prints e.g. "Rect2D[0, 0, 16x8]" for a 16 by 8 rectangle at the origin.
		return "Rect2D[" + x + ", " + y + ", " + width + "x" + height + "]";
	}
}
