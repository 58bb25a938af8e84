// Stand-in for the mccue mod's org.evralor.mccue.api.event.RegisterRgbTasksEvent (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.mccue.api.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Posted on MinecraftForge.EVENT_BUS when the RGB tasks are (re)built.
 */
public class RegisterRgbTasksEvent
		extends Event
{
}
