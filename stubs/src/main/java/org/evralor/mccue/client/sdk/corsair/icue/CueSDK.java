// Stand-in for the mccue mod's org.evralor.mccue.client.sdk.corsair.icue.CueSDK (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.mccue.client.sdk.corsair.icue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedId;

/**
 * The iCUE connection, with one keyboard (device 0): its LEDs in rows of 22 keys, 19.05 mm apart.
 * Queued colours are kept until flushed, and the flushed ones by LED.
 */
public class CueSDK
{
	public static CueSDK icueInstance = new CueSDK();

	private final Map<Integer, List<LedPosition>> devices = new HashMap<>();
	private final List<LedColor> queue = new ArrayList<>();
	private final Map<CorsairLedId, int[]> shown = new HashMap<>();

	public CueSDK()
	{
		List<LedPosition> keyboard = new ArrayList<>();
		for(CorsairLedId id : CorsairLedId.values())
			if(id != CorsairLedId.CLI_Invalid)
			{
				int i = keyboard.size();
				keyboard.add(new LedPosition(id, i / 22 * 19.05D, i % 22 * 19.05D, 15D, 15D));
			}
		devices.put(0, keyboard);
	}

	/** The colours the LEDs show, as red, green and blue. */
	public synchronized Map<CorsairLedId, int[]> getShownColors()
	{
		return new HashMap<>(shown);
	}

	public synchronized List<LedPosition> getLedPositions4Device(int deviceIndex)
	{
		List<LedPosition> p = devices.get(deviceIndex);
		return p == null ? Collections.emptyList() : new ArrayList<>(p);
	}

	public synchronized void queueLed(LedColor color)
	{
		queue.add(new LedColor(color.ledId, new Color(clamp(color.r), clamp(color.g), clamp(color.b))));
	}

	public synchronized void flushLedQueue()
	{
		for(LedColor c : queue)
			shown.put(c.ledId, new int[] { c.r, c.g, c.b });
		queue.clear();
	}

	private static int clamp(int v)
	{
		return Math.max(0, Math.min(255, v));
	}
}
