/*
 * Builds a headset-stand device whose fragment CorsairHelper derives from its LED positions,
 * shifted by (1040, 0).
 */
package org.evralor.terraria.compat.mccue.rgb.corsair;

import org.evralor.mccue.client.sdk.corsair.icue.LedPosition;
import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;
import org.evralor.terraria.utils.math.Vector2;

public class CorsairHeadsetStand
		extends CorsairGenericDevice
{
	public CorsairHeadsetStand(Fragment fragment, LedPosition[] positions, DeviceColorProfile colorProfile)
	{
		super(RgbDeviceType.HEADSET_STAND, fragment, positions, colorProfile);
	}
	
	public static CorsairHeadsetStand create(int deviceIndex, DeviceColorProfile colorProfile)
	{
		LedPosition[] positions = CorsairHelper.getLedPositions(deviceIndex);
		// A device reporting no LEDs yields null instead of a device, so callers must check the
		// result.
		return positions.length > 0 ? new CorsairHeadsetStand(CorsairHelper.createFragment(positions, new Vector2(1040F, 0F)), positions, colorProfile) : null;
	}
}
