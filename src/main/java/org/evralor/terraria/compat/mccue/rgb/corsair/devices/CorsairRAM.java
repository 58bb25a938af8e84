/*
 * Presents Corsair memory modules as a MEMORY_MODULE generic device mapped to one grid column,
 * built the same way as CorsairMotherboard.
 */
package org.evralor.terraria.compat.mccue.rgb.corsair.devices;

import java.awt.Rectangle;

import org.evralor.mccue.client.sdk.corsair.icue.DeviceInfo;
import org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedPosition;
import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;
import org.evralor.terraria.compat.mccue.rgb.corsair.CorsairHelper;

public class CorsairRAM
        extends CorsairGenericDevice
{
    public CorsairRAM(Fragment fragment, CorsairLedPosition[] positions, DeviceColorProfile colorProfile)
    {
        super(RgbDeviceType.MEMORY_MODULE, fragment, positions, colorProfile);
    }

    /**
     * One cell per LED in column 27 from row 0 down, so a module with 10 LEDs spans rows 0 through
     * 9; with zero LEDs the rectangle has zero height, yet an instance is still returned.
     */
    public static CorsairRAM create(DeviceInfo deviceInfo, DeviceColorProfile colorProfile)
    {
        CorsairLedPosition[] positions = CorsairHelper.getLedPositions(deviceInfo.getDeviceIndex());
        return new CorsairRAM(Fragment.fromGrid(new Rectangle(27, 0, 1, positions.length)), positions, colorProfile);
    }
}
