// Stand-in for the viveapi mod's org.evralor.viveapi.api.IVRDeviceInfo (other mod by this mod's maker; written from this mod's calls only; no VR device is read).
package org.evralor.viveapi.api;

import net.minecraft.util.math.Vec3d;

public interface IVRDeviceInfo
{
	Vec3d getPosition();

	Vec3d getDirection();

	float getYaw();

	float getPitch();

	float getRoll();
}
