// Stand-in for the viveapi mod's org.evralor.viveapi.api.VivecraftAPI (other mod by this mod's maker; written from this mod's calls only; no VR device is read).
package org.evralor.viveapi.api;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.eventhandler.EventBus;

/**
 * Access to the VR player's devices. The device data and key states are what was set here
 * (all devices start at the origin, looking along +z).
 */
public class VivecraftAPI
{
	public static final EventBus VR_BUS = new EventBus();
	private static final VivecraftAPI API = new VivecraftAPI();

	private final VRPlayer player = new VRPlayer();
	private final KeyBindings keyBindings = new KeyBindings();

	public static VivecraftAPI getAPI()
	{
		return API;
	}

	public IVRPlayer getVRPlayer()
	{
		return player;
	}

	public KeyBindings getKeyBindings()
	{
		return keyBindings;
	}

	public static class KeyBindings
	{
		public volatile boolean interactPressedOnHotbar;

		public boolean isInteractPressedOnHotbar()
		{
			return interactPressedOnHotbar;
		}
	}

	public static class DeviceInfo
			implements IVRDeviceInfo
	{
		private final Vec3d position, direction;
		private final float yaw, pitch, roll;

		public DeviceInfo(Vec3d position, Vec3d direction, float yaw, float pitch, float roll)
		{
			this.position = position;
			this.direction = direction;
			this.yaw = yaw;
			this.pitch = pitch;
			this.roll = roll;
		}

		@Override
		public Vec3d getPosition()
		{
			return position;
		}

		@Override
		public Vec3d getDirection()
		{
			return direction;
		}

		@Override
		public float getYaw()
		{
			return yaw;
		}

		@Override
		public float getPitch()
		{
			return pitch;
		}

		@Override
		public float getRoll()
		{
			return roll;
		}
	}

	static class VRPlayer
			implements IVRPlayer
	{
		final Map<VRDataStage, Map<VRDevice, IVRDeviceInfo>> devices = new EnumMap<>(VRDataStage.class);

		@Override
		public IVRDeviceInfo getDeviceInfo(VRDataStage stage, VRDevice device)
		{
			Map<VRDevice, IVRDeviceInfo> byDevice = devices.get(stage);
			IVRDeviceInfo info = byDevice != null ? byDevice.get(device) : null;
			return info != null ? info : new DeviceInfo(Vec3d.field_186680_a, new Vec3d(0, 0, 1), 0F, 0F, 0F);
		}
	}
}
