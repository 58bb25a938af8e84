/*
 * Builds a device with type MEMORY_MODULE from the LED positions iCUE reports, laid out as a
 * single column at x 27 whose height equals the LED count.
 */
package org.evralor.terraria.compat.mccue.rgb.corsair;

import java.awt.Rectangle;

import org.evralor.mccue.client.sdk.corsair.icue.CueSDK;
import org.evralor.mccue.client.sdk.corsair.icue.DeviceInfo;
import org.evralor.mccue.client.sdk.corsair.icue.LedPosition;
import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;

public class CorsairMotherboard
		extends CorsairGenericDevice
{
	public CorsairMotherboard(Fragment fragment, LedPosition[] positions, DeviceColorProfile colorProfile)
	{
		super(RgbDeviceType.MEMORY_MODULE, fragment, positions, colorProfile);
	}
	
	public static CorsairMotherboard create(DeviceInfo deviceInfo, DeviceColorProfile colorProfile)
	{
		LedPosition[] positions = CueSDK.icueInstance
				.getLedPositions4Device(deviceInfo.getDeviceIndex())
				.toArray(new LedPosition[0]);
		
		// Four LEDs give the rectangle (27, 0, 1, 4); with no LEDs the device is still created,
		// with a height of 0.
		return new CorsairMotherboard(Fragment.fromGrid(new Rectangle(27, 0, 1, positions.length)), positions, colorProfile);
	}
}
