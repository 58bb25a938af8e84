// Stand-in for the library class com.zeitheron.hammercore.client.utils.RenderUtil (only what the mod uses).
package com.zeitheron.hammercore.client.utils;

/** Rectangle drawing helpers; nothing is drawn in this build. */
public class RenderUtil
{
	public static void drawTexturedModalRect(double x, double y, double u, double v, double width, double height)
	{
	}

	public static void drawFullTexturedModalRect(double x, double y, double width, double height)
	{
	}

	/** The whole bound texture stretched over the rectangle. */
	public static void drawFullRectangleFit(double x, double y, double width, double height)
	{
		drawFullTexturedModalRect(x, y, width, height);
	}

	public static void drawColoredModalRect(double x, double y, double width, double height, int color)
	{
	}
}
