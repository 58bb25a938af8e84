/*
 * Holds one color per lit position of a device, along with grid positions, matching canvas
 * positions scaled so the grid's height spans one unit, and canvas bounds computed once at
 * construction. Colors start as Vector4.ZERO, and shaders overwrite them by index. getAverage
 * combines them into one color.
 */
package org.evralor.terraria.compat.mccue.rgb;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;

import org.evralor.terraria.utils.math.IVectorizable4;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

public class Fragment
{
	/**
	 * An index in colors, gridPositions or canvasPositions refers to the same position in all
	 * three.
	 */
	public final IVectorizable4[] colors;
	private final Vector2[]       canvasPositions;
	public final Point[]          gridPositions;
	public final int              count;
	public       Vector2          canvasTopLeft;
	public       Vector2          canvasBottomRight;
	public       Vector2          canvasSize;
	public       Vector2          canvasCenter;
	
	public Fragment(final Point[] gridPositions)
	{
		this(gridPositions, createCanvasPositions(gridPositions));
	}
	
	public Fragment(final Point[] gridPositions, final Vector2[] canvasPositions)
	{
		this.count = gridPositions.length;
		this.gridPositions = gridPositions;
		this.canvasPositions = canvasPositions;
		this.colors = new Vector4[this.count];
		Arrays.fill(this.colors, Vector4.ZERO);
		this.setupCanvasBounds();
	}
	
	public static Fragment fromGrid(final Rectangle grid)
	{
		// Row-major order: Rectangle(2, 3, 3, 2) yields (2,3), (3,3), (4,3), (2,4), (3,4), (4,4),
		// so index = row * width + column.
		final Point[] array = new Point[grid.width * grid.height];
		int num = 0;
		for(int i = 0; i < grid.height; ++i)
			for(int j = 0; j < grid.width; ++j)
				array[num++] = new Point(grid.x + j, grid.y + i);
		return new Fragment(array);
	}
	
	public static Fragment fromCustom(final Point[] gridPositions)
	{
		return new Fragment(gridPositions);
	}
	
	public static Fragment fromCustom(final Point[] gridPositions, final Vector2[] canvasPositions)
	{
		return new Fragment(gridPositions, canvasPositions);
	}
	
	public Fragment createCopy()
	{
		// The copy shares the position arrays with this fragment but starts with its own zeroed
		// colors.
		return new Fragment(this.gridPositions, this.canvasPositions);
	}
	
	public Vector2 getCanvasPositionOfIndex(final int index)
	{
		return this.canvasPositions[index];
	}
	
	public Point getGridPositionOfIndex(final int index)
	{
		return this.gridPositions[index];
	}
	
	public void clear()
	{
		Arrays.fill(this.colors, Vector4.ZERO);
	}
	
	public void setColor(final int index, final IVectorizable4 color)
	{
		this.colors[index] = color;
	}
	
	public void setColor(final int index, final float r, final float g, final float b, final float a)
	{
		this.colors[index] = new Vector4(r, g, b, a);
	}
	
	public void setColor(final int index, final float r, final float g, final float b)
	{
		this.colors[index] = new Vector4(r, g, b, 1.0f);
	}
	
	public Vector4 getAverage()
	{
		Vector4 v = Vector4.ZERO;
		for(final IVectorizable4 color : this.colors)
		{
			v = v.add(color);
		}
		// Divides by the full slot count, so slots that were never set still count toward the
		// average.
		return v.divide(this.colors.length);
	}
	
	private void setupCanvasBounds()
	{
		// With no positions, the canvas bound fields stay null.
		if(this.canvasPositions.length == 0) return;
		float minX = this.canvasPositions[0].x;
		float minY = this.canvasPositions[0].y;
		float maxX = this.canvasPositions[0].x;
		float maxY = this.canvasPositions[0].y;
		for(int i = 1; i < this.canvasPositions.length; ++i)
		{
			minX = Math.min(minX, this.canvasPositions[i].x);
			minY = Math.min(minY, this.canvasPositions[i].y);
			maxX = Math.max(maxX, this.canvasPositions[i].x);
			maxY = Math.max(maxY, this.canvasPositions[i].y);
		}
		this.canvasTopLeft = new Vector2(minX, minY);
		this.canvasBottomRight = new Vector2(maxX, maxY);
		this.canvasSize = new Vector2(maxX - minX, maxY - minY);
		// Example: positions (0,0) and (4.2,1) give top-left (0,0), size (4.2,1) and center
		// (2.1,0.5).
		this.canvasCenter = this.canvasTopLeft.add(this.canvasSize.mult(0.5f));
	}
	
	private static Vector2[] createCanvasPositions(final Point[] pts)
	{
		final Vector2[] positions = new Vector2[pts.length];
		// Needs at least one point, since it reads pts[0] before the loop.
		int minX = pts[0].x;
		int minY = pts[0].y;
		int maxY = pts[0].y;
		for(int i = 1; i < pts.length; ++i)
		{
			minX = Math.min(minX, pts[i].x);
			minY = Math.min(minY, pts[i].y);
			maxY = Math.max(maxY, pts[i].y);
		}
		float scaleFactor = 1.0f;
		// Both axes use the height-based factor, which keeps the aspect ratio; a single row keeps
		// raw grid units.
		if(maxY != minY) scaleFactor = 1.0f / (maxY - minY);
		final Vector2 shift = new Vector2(minX * 0.16666667f, minY * 0.16666667f);
		for(int j = 0; j < pts.length; ++j)
			positions[j] = new Vector2(pts[j].x - minX, pts[j].y - minY).mult(scaleFactor).add(shift);
		return positions;
	}
}
