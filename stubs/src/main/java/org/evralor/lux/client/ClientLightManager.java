// Stand-in for the lux mod's org.evralor.lux.client.ClientLightManager (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.lux.client;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

public class ClientLightManager
{
	private static final List<LightSegment> SEGMENTS = new ArrayList<>();
	private static List<ColoredLight> lights = new ArrayList<>();

	/** Takes the lights of the frame. */
	public static synchronized void update(Stream<ColoredLight> frame)
	{
		lights = frame.collect(Collectors.toList());
	}

	/** The lights of the last frame. */
	public static synchronized List<ColoredLight> getLights()
	{
		return new ArrayList<>(lights);
	}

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
