/*
 * Builds a mouse device from the LED positions iCUE reports for its device index, placed in a
 * one-wide column at x 27, y 0 whose height is the LED count, the same column the motherboard
 * factory uses.
 */
package org.evralor.terraria.compat.mccue.rgb.corsair;

import java.awt.Rectangle;

import org.evralor.mccue.client.sdk.corsair.icue.CueSDK;
import org.evralor.mccue.client.sdk.corsair.icue.DeviceInfo;
import org.evralor.mccue.client.sdk.corsair.icue.LedPosition;
import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;

public class CorsairMouse
		extends CorsairGenericDevice
{
	public CorsairMouse(Fragment fragment, LedPosition[] positions, DeviceColorProfile colorProfile)
	{
		super(RgbDeviceType.MOUSE, fragment, positions, colorProfile);
	}
	
	public static CorsairMouse create(DeviceInfo deviceInfo, DeviceColorProfile colorProfile)
	{
		LedPosition[] array = CueSDK.icueInstance
				.getLedPositions4Device(deviceInfo.getDeviceIndex())
				.toArray(new LedPosition[0]);
		
		// Three LEDs give (27, 0, 1, 3); there is no null return, so an empty list still yields a
		// device.
		return new CorsairMouse(Fragment.fromGrid(new Rectangle(27, 0, 1, array.length)), array, colorProfile);
	}
}
