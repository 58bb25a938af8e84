// Stand-in for the viveapi mod's org.evralor.viveapi.api.event.VRHotbarHoverEvent (other mod by this mod's maker; written from this mod's calls only; no VR device is read).
package org.evralor.viveapi.api.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Posted on VivecraftAPI.VR_BUS when the hand hovers the hotbar: newPos is 0..1 along it, or
 * outside that range when it left.
 */
public class VRHotbarHoverEvent
		extends Event
{
	public final float newPos;

	public VRHotbarHoverEvent(float newPos)
	{
		this.newPos = newPos;
	}
}
