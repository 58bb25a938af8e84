// Stand-in for the viveapi mod's org.evralor.viveapi.api.event.VRPollEvent (other mod by this mod's maker; written from this mod's calls only; no VR device is read).
package org.evralor.viveapi.api.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Posted on VivecraftAPI.VR_BUS after the VR devices were read.
 */
public class VRPollEvent
		extends Event
{
}
