// Stand-in for the library class com.zeitheron.hammercore.api.events.PostRenderChunkEvent (only what the mod uses).
package com.zeitheron.hammercore.api.events;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted after a chunk section is drawn (once enabled). */
public class PostRenderChunkEvent
		extends Event
{
	private static boolean enabled;

	public static void enable()
	{
		enabled = true;
	}
}
