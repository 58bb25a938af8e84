/*
 * Presents a Corsair mousepad as a MOUSEPAD-type generic device whose fragment follows its
 * reported LED layout.
 */
package org.evralor.terraria.compat.mccue.rgb.corsair.devices;

import org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedPosition;
import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;
import org.evralor.terraria.compat.mccue.rgb.corsair.CorsairHelper;
import org.evralor.terraria.utils.math.Vector2;

public class CorsairMousepad
        extends CorsairGenericDevice
{
    public CorsairMousepad(Fragment fragment, CorsairLedPosition[] positions, DeviceColorProfile colorProfile)
    {
        super(RgbDeviceType.MOUSEPAD, fragment, positions, colorProfile);
    }

    /**
     * Takes a raw device index rather than DeviceInfo. The fragment is built from the positions
     * with an offset of (1040, 0), whereas CorsairKeyboard uses the origin, so the two layouts
     * start at different points.
     */
    public static CorsairMousepad create(int deviceIndex, DeviceColorProfile colorProfile)
    {
        CorsairLedPosition[] positions = CorsairHelper.getLedPositions(deviceIndex);
        return new CorsairMousepad(CorsairHelper.createFragment(positions, new Vector2(1040F, 0F)), positions, colorProfile);
    }
}
