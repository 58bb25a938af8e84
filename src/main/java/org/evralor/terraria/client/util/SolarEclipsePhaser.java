package org.evralor.terraria.client.util;

import org.evralor.terraria.common.data.world.world.WorldDataTC;

/**
 * Fades the solar eclipse in and out on the client: the factor follows the world's solar eclipse
 * event from 0 to 1 over about five seconds.
 */
public class SolarEclipsePhaser
{
	private static final float FADE_PER_MS = 1F / 5000F;
	
	private static float factor;
	private static long lastUpdate;
	
	public static synchronized float getEclipseFactor()
	{
		WorldDataTC wd = WorldDataTC.getClientWorldData();
		float target = wd != null && wd.isEventActive(WorldDataTC.EventIDs.SOLAR_ECLIPSE) ? 1F : 0F;
		long now = System.currentTimeMillis();
		// The first call of a session jumps straight to the target.
		if(lastUpdate == 0L || wd == null) factor = target;
		else
		{
			// A gap is counted as one second at most, so after a stall the factor moves by no more
			// than 0.2 in a single call.
			float step = Math.min(now - lastUpdate, 1000L) * FADE_PER_MS;
			factor = factor < target ? Math.min(target, factor + step) : Math.max(target, factor - step);
		}
		// Zero marks the next call as a first call. Without world data the factor snaps to 0, and
		// it snaps to the target once data returns.
		lastUpdate = wd == null ? 0L : now;
		return factor;
	}
}
