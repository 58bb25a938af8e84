/*
 * Wraps a Corsair device with no dedicated class as a GENERIC-type RGB device whose fragment is
 * built from its own LED positions.
 */
package org.evralor.terraria.compat.mccue.rgb.corsair.devices;

import org.evralor.mccue.client.sdk.corsair.icue.DeviceInfo;
import org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedPosition;
import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;
import org.evralor.terraria.compat.mccue.rgb.corsair.CorsairHelper;
import org.evralor.terraria.utils.math.Vector2;

public class CorsairMiscDevice
        extends CorsairGenericDevice
{
    public CorsairMiscDevice(Fragment fragment, CorsairLedPosition[] positions, DeviceColorProfile colorProfile)
    {
        super(RgbDeviceType.GENERIC, fragment, positions, colorProfile);
    }

    /**
     * Returns null when the device reports no LEDs. Otherwise the fragment is offset to x 2048 and
     * y 1040 times (index + 1), giving each index its own band: index 0 at y 1040, index 2 at y
     * 3120.
     */
    public static CorsairMiscDevice create(DeviceInfo deviceInfo, DeviceColorProfile colorProfile)
    {
        CorsairLedPosition[] positions = CorsairHelper.getLedPositions(deviceInfo.getDeviceIndex());
        return positions.length > 0 ? new CorsairMiscDevice(CorsairHelper.createFragment(positions, new Vector2(2048F, 1040F * (deviceInfo.getDeviceIndex() + 1))), positions, colorProfile) : null;
    }
}
