// Stand-in for the musiclayer mod's org.evralor.musiclayer.api.UpdateAlternativeMusicEvent (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.musiclayer.api;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Posted on a music player's bus when a track ended, so listeners may pick other variants.
 */
public class UpdateAlternativeMusicEvent
		extends Event
{
}
