// Stand-in for the viveapi mod's org.evralor.viveapi.api.IVRPlayer (other mod by this mod's maker; written from this mod's calls only; no VR device is read).
package org.evralor.viveapi.api;

public interface IVRPlayer
{
	IVRDeviceInfo getDeviceInfo(VRDataStage stage, VRDevice device);

	/** When in the frame the data was taken. */
	enum VRDataStage
	{
		ROOM_PRE,
		WORLD_PRE,
		ROOM_POST,
		WORLD_POST,
		WORLD_RENDER
	}

	enum VRDevice
	{
		HMD,
		CONTROLLER_RIGHT,
		CONTROLLER_LEFT,
		EYE_RIGHT,
		EYE_LEFT
	}
}
