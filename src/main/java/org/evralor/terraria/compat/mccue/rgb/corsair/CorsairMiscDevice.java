/*
 * Builds a generic Corsair device and gives each one its own row: CorsairHelper derives the
 * fragment from the LED positions, offset to x 2048 and y 1040 × (device index + 1).
 */
package org.evralor.terraria.compat.mccue.rgb.corsair;

import org.evralor.mccue.client.sdk.corsair.icue.CueSDK;
import org.evralor.mccue.client.sdk.corsair.icue.DeviceInfo;
import org.evralor.mccue.client.sdk.corsair.icue.LedPosition;
import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;
import org.evralor.terraria.utils.math.Vector2;

public class CorsairMiscDevice
		extends CorsairGenericDevice
{
	public CorsairMiscDevice(Fragment fragment, LedPosition[] positions, DeviceColorProfile colorProfile)
	{
		super(RgbDeviceType.GENERIC, fragment, positions, colorProfile);
	}
	
	public static CorsairMiscDevice create(DeviceInfo deviceInfo, DeviceColorProfile colorProfile)
	{
		LedPosition[] positions = CueSDK.icueInstance
				.getLedPositions4Device(deviceInfo.getDeviceIndex())
				.toArray(new LedPosition[0]);
		
		// Device index 0 lands at y 1040 and index 2 at y 3120; a device with no LEDs yields null.
		return positions.length > 0 ? new CorsairMiscDevice(CorsairHelper.createFragment(positions, new Vector2(2048F, 1040F * (deviceInfo.getDeviceIndex() + 1))), positions, colorProfile) : null;
	}
}
