// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.geometry.event.RefreshStaleModelsEvent (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.geometry.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Posted after geometry was re-read: models made before are stale and are made again.
 */
public class RefreshStaleModelsEvent
		extends Event
{
}
