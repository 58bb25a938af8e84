/*
 * Builds a headset device from the LED positions iCUE reports for its device index and places it
 * on a fixed grid rectangle at x −2, y 0, two wide and one high. The rectangle does not depend on
 * the LED count, and a device is returned even when no positions are reported.
 */
package org.evralor.terraria.compat.mccue.rgb.corsair;

import java.awt.Rectangle;

import org.evralor.mccue.client.sdk.corsair.icue.CueSDK;
import org.evralor.mccue.client.sdk.corsair.icue.DeviceInfo;
import org.evralor.mccue.client.sdk.corsair.icue.LedPosition;
import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;

public class CorsairHeadset
		extends CorsairGenericDevice
{
	public CorsairHeadset(Fragment fragment, LedPosition[] positions, DeviceColorProfile colorProfile)
	{
		super(RgbDeviceType.HEADSET, fragment, positions, colorProfile);
	}
	
	public static CorsairHeadset create(DeviceInfo deviceInfo, DeviceColorProfile colorProfile)
	{
		LedPosition[] positions = CueSDK.icueInstance
				.getLedPositions4Device(deviceInfo.getDeviceIndex())
				.toArray(new LedPosition[0]);
		
		return new CorsairHeadset(Fragment.fromGrid(new Rectangle(-2, 0, 2, 1)), positions, colorProfile);
	}
}
