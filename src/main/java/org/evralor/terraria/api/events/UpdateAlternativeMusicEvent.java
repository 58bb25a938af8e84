package org.evralor.terraria.api.events;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Asks the alternative music handlers to look again at what should play.
 */
public class UpdateAlternativeMusicEvent
		extends Event
{
}
