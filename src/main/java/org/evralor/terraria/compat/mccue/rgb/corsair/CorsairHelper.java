package org.evralor.terraria.compat.mccue.rgb.corsair;

import java.awt.Point;

import org.evralor.mccue.client.sdk.corsair.icue.CueSDK;
import org.evralor.mccue.client.sdk.corsair.icue.LedPosition;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.utils.math.Vector2;

public class CorsairHelper
{
	/**
	 * Millimetres between neighbouring keys; one grid cell.
	 */
	private static final double KEY_PITCH = 19.05D;

	public static LedPosition[] getLedPositions(int deviceIndex)
	{
		// Passing an empty array lets toArray allocate one of the right size.
		return CueSDK.icueInstance.getLedPositions4Device(deviceIndex).toArray(new LedPosition[0]);
	}

	/**
	 * A fragment with one cell per LED, from the LED centres (in millimetres) moved by the offset:
	 * grid cells are key-sized, and the canvas spans one unit per six keys.
	 */
	public static Fragment createFragment(LedPosition[] positions, Vector2 offset)
	{
		Point[] grid = new Point[positions.length];
		Vector2[] canvas = new Vector2[positions.length];
		for(int i = 0; i < positions.length; ++i)
		{
			LedPosition p = positions[i];
			// Left 10, width 19.05 and offset 0 give x = 19.525, which is grid column 1 and canvas
			// x of about 0.171.
			double x = p.left + p.width / 2D + offset.x;
			double y = p.top + p.height / 2D + offset.y;
			grid[i] = new Point((int) Math.floor(x / KEY_PITCH), (int) Math.floor(y / KEY_PITCH));
			// Six key pitches, 114.3 mm, make one canvas unit.
			canvas[i] = new Vector2((float) (x / (KEY_PITCH * 6D)), (float) (y / (KEY_PITCH * 6D)));
		}
		return Fragment.fromCustom(grid, canvas);
	}
}
