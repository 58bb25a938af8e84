/*
 * Presents a Corsair motherboard as a generic device reporting the MEMORY_MODULE type, with its
 * LEDs laid along a single grid column.
 */
package org.evralor.terraria.compat.mccue.rgb.corsair.devices;

import java.awt.Rectangle;

import org.evralor.mccue.client.sdk.corsair.icue.DeviceInfo;
import org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedPosition;
import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;
import org.evralor.terraria.compat.mccue.rgb.corsair.CorsairHelper;

public class CorsairMotherboard
        extends CorsairGenericDevice
{
    public CorsairMotherboard(Fragment fragment, CorsairLedPosition[] positions, DeviceColorProfile colorProfile)
    {
        super(RgbDeviceType.MEMORY_MODULE, fragment, positions, colorProfile);
    }

    /**
     * The rectangle starts at column 27, row 0, one cell wide and one cell tall per LED, so 6 LEDs
     * cover rows 0 through 5. Unlike CorsairMiscDevice, zero LEDs still yields an instance.
     */
    public static CorsairMotherboard create(DeviceInfo deviceInfo, DeviceColorProfile colorProfile)
    {
        CorsairLedPosition[] positions = CorsairHelper.getLedPositions(deviceInfo.getDeviceIndex());
        return new CorsairMotherboard(Fragment.fromGrid(new Rectangle(27, 0, 1, positions.length)), positions, colorProfile);
    }
}
