/*
 * Presents a Corsair mouse as a MOUSE-type generic device whose LEDs sample one grid column.
 */
package org.evralor.terraria.compat.mccue.rgb.corsair.devices;

import java.awt.Rectangle;

import org.evralor.mccue.client.sdk.corsair.icue.DeviceInfo;
import org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedPosition;
import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;
import org.evralor.terraria.compat.mccue.rgb.corsair.CorsairHelper;

public class CorsairMouse
        extends CorsairGenericDevice
{
    public CorsairMouse(Fragment fragment, CorsairLedPosition[] positions, DeviceColorProfile colorProfile)
    {
        super(RgbDeviceType.MOUSE, fragment, positions, colorProfile);
    }

    /**
     * Each LED gets one cell in column 27 from row 0 down, in the order getLedPositions returns
     * them, so a 3-LED mouse covers rows 0 through 2; placement comes from the grid, not the LED
     * coordinates.
     */
    public static CorsairMouse create(DeviceInfo deviceInfo, DeviceColorProfile colorProfile)
    {
        var array = CorsairHelper.getLedPositions(deviceInfo.getDeviceIndex());
        return new CorsairMouse(Fragment.fromGrid(new Rectangle(27, 0, 1, array.length)), array, colorProfile);
    }
}
