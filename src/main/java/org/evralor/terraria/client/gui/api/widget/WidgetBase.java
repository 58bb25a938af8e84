package org.evralor.terraria.client.gui.api.widget;

import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.client.gui.api.TerrariaGui;

/**
 * A panel drawn over a {@link TerrariaGui}. Its place is kept as a fraction of the screen size
 * (x, y), so it stays in place when the screen is resized; width and height are in pixels.
 */
public abstract class WidgetBase
{
	/**
	 * Shared by every screen and keyed by widget id; it lives in memory only.
	 */
	private static final Map<ResourceLocation, float[]> SAVED_COORDINATES = new HashMap<>();
	
	/**
	 * Set when the widget is collected; widgets without one do not remember their place.
	 */
	public ResourceLocation id;
	public float x, y;
	public int width, height;
	/**
	 * These are 1 until initWidget, so before it x and y read as pixels.
	 */
	public int screenWidth = 1, screenHeight = 1;
	protected TerrariaGui<?> gui;
	/**
	 * Takes this widget off its screen.
	 */
	protected Runnable remove;
	
	public void setGui(TerrariaGui<?> gui)
	{
		this.gui = gui;
		// The lambda captures this gui; setGui(null) clears it.
		this.remove = gui == null ? null : () -> gui.widgets.remove(this);
	}
	
	/**
	 * Called with the screen size whenever the screen is laid out.
	 */
	public void initWidget(int width, int height)
	{
		this.screenWidth = Math.max(1, width);
		this.screenHeight = Math.max(1, height);
		// A saved place overrides x and y on every layout, so call saveCoordinates after a move or
		// the older place comes back.
		float[] saved = id != null ? SAVED_COORDINATES.get(id) : null;
		if(saved != null)
		{
			x = saved[0];
			y = saved[1];
		}
	}
	
	public void saveCoordinates()
	{
		if(id != null)
			SAVED_COORDINATES.put(id, new float[] {x, y});
	}
	
	public float getActualX()
	{
		// With x = 0.5 and a screen width of 400, this gives 200.
		return x * screenWidth;
	}
	
	public float getActualY()
	{
		return y * screenHeight;
	}
	
	public void updateWidget()
	{
	}
	
	/**
	 * Draws the widget with the origin at its top-left corner; mouse is relative to it.
	 */
	public void drawWidget(float partialTicks, Point mouse)
	{
	}
	
	public void mouseClick(Point mouse, int button)
	{
	}
	
	public void mouseDrag(Point mouse, int button)
	{
	}
	
	public void mouseReleased(int button)
	{
	}
}
