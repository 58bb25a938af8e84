// Stand-in for the library class com.zeitheron.hammercore.api.events.WorldTintEvent (only what the mod uses).
package com.zeitheron.hammercore.api.events;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Collects the colours the world is tinted with this frame and the strongest intensity asked for. */
public class WorldTintEvent
		extends Event
{
	public final List<Integer> colors = new ArrayList<>();
	private float intensity;
	private float saturation = 1F;

	public void addModifierColor(int rgb)
	{
		colors.add(rgb);
	}

	public void maxIntensity(float intensity)
	{
		this.intensity = Math.max(this.intensity, intensity);
	}

	public void multSaturation(float factor)
	{
		saturation *= factor;
	}
}
