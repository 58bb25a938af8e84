// Stand-in for the lux mod's org.evralor.lux.client.ClientLightManager (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.lux.client;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class ClientLightManager
{
	private static final List<LightSegment> SEGMENTS = new ArrayList<>();

	public static synchronized int getSegmentCount()
	{
		return SEGMENTS.size();
	}

	@Nullable
	public static synchronized LightSegment getSegment(int index)
	{
		return index >= 0 && index < SEGMENTS.size() ? SEGMENTS.get(index) : null;
	}
}
