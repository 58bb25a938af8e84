/*
 * Builds a mousepad device whose fragment CorsairHelper derives from its LED positions, shifted by
 * (1040, 0) like the headset stand.
 */
package org.evralor.terraria.compat.mccue.rgb.corsair;

import org.evralor.mccue.client.sdk.corsair.icue.LedPosition;
import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;
import org.evralor.terraria.utils.math.Vector2;

public class CorsairMousepad
		extends CorsairGenericDevice
{
	public CorsairMousepad(Fragment fragment, LedPosition[] positions, DeviceColorProfile colorProfile)
	{
		super(RgbDeviceType.MOUSEPAD, fragment, positions, colorProfile);
	}
	
	public static CorsairMousepad create(int deviceIndex, DeviceColorProfile colorProfile)
	{
		LedPosition[] positions = CorsairHelper.getLedPositions(deviceIndex);
		// Unlike the stand factory, an empty position list still produces a device rather than
		// null.
		return new CorsairMousepad(CorsairHelper.createFragment(positions, new Vector2(1040F, 0F)), positions, colorProfile);
	}
}
