// Stand-in for the library class com.zeitheron.hammercore.api.events.ProfilerEndStartEvent (only what the mod uses).
package com.zeitheron.hammercore.api.events;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted when the profiler ends one section and starts another (once enabled). */
public class ProfilerEndStartEvent
		extends Event
{
	private static boolean enabled;
	private final String section;

	public ProfilerEndStartEvent(String section)
	{
		this.section = section;
	}

	public static void enable()
	{
		enabled = true;
	}

	public String getSection()
	{
		return section;
	}
}
