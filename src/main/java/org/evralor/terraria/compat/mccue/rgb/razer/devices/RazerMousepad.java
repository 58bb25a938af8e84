/*
 * Drives a Razer mousepad whose 15 LEDs sit at explicit points rather than on a filled grid.
 * createPositionList builds a U-shaped outline that runs around columns 26 to 32 and rows 0 to 5.
 * present() converts the processed colors into a reusable native mousepad effect, then binds and
 * applies it.
 */
package org.evralor.terraria.compat.mccue.rgb.razer.devices;

import java.awt.Point;

import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceVendor;
import org.evralor.terraria.compat.mccue.rgb.razer.EffectHandle;
import org.evralor.terraria.compat.mccue.rgb.razer.RazerHelper;
import org.evralor.terraria.compat.mccue.rgb.razer.natives.CustomMousepadEffect;

public class RazerMousepad
		extends RgbDevice
{
	private final CustomMousepadEffect effect = new CustomMousepadEffect();
	private final EffectHandle handle = new EffectHandle();
	public RazerMousepad(DeviceColorProfile colorProfile)
	{
		super(
				RgbDeviceVendor.RAZER,
				RgbDeviceType.MOUSEPAD,
				Fragment.fromCustom(createPositionList()),
				colorProfile
		);
	}

	private static Point[] createPositionList()
	{
		// Index order runs down the left column, across the bottom row, then up the right column.
		// For example, index 7 is (29, 5) and index 12 is (32, 2).
		var positionList = new Point[15];

		var point = new Point(26, 0);

		for(var index = 0; index < 5; ++index)
		{
			positionList[index] = new Point(point.x, point.y + index);
			// The right column is filled from the end so that it reads bottom to top: index 10 is
			// (32, 4) and index 14 is (32, 0).
			positionList[14 - index] = new Point(point.x + 6, point.y + index);
		}

		for(var index = 5; index < 10; ++index)
			positionList[index] = new Point(index - 5 + point.x + 1, point.y + 5);

		return positionList;
	}

	@Override
	public void present()
	{
		for(var j = 0; j < this.ledCount.getAsInt(); j++)
			this.effect.struct.colors[j] = RazerHelper.toRazerColor(this.getProcessedLedColor(j));
		this.handle.SetAsMousepadEffect(this.effect);
		this.handle.Apply();
	}
}
