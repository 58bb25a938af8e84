/*
 * Drives a Razer keypad as a 5-by-4 grid spanning x -10 to -6 and rows 0 to 3. Each present() call
 * converts the processed LED colors into a reusable native keypad effect struct, binds it to the
 * effect handle and applies it.
 */
package org.evralor.terraria.compat.mccue.rgb.razer.devices;

import java.awt.Rectangle;

import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceVendor;
import org.evralor.terraria.compat.mccue.rgb.razer.EffectHandle;
import org.evralor.terraria.compat.mccue.rgb.razer.RazerHelper;
import org.evralor.terraria.compat.mccue.rgb.razer.natives.CustomKeypadEffect;

public class RazerKeypad
		extends RgbDevice
{
	private final CustomKeypadEffect effect = new CustomKeypadEffect();
	private final EffectHandle handle = new EffectHandle();

	public RazerKeypad(DeviceColorProfile colorProfile)
	{
		super(
				RgbDeviceVendor.RAZER,
				RgbDeviceType.KEYPAD,
				Fragment.fromGrid(new Rectangle(-10, 0, 5, 4)),
				colorProfile
		);
	}

	@Override
	public void present()
	{
		// Only indices below ledCount are written. Any other slots keep the values the struct held
		// when it was created, since nothing else here writes to them.
		for(var j = 0; j < this.ledCount.getAsInt(); j++)
			this.effect.struct.colors[j] = RazerHelper.toRazerColor(this.getProcessedLedColor(j));
		this.handle.SetAsKeypadEffect(this.effect);
		this.handle.Apply();
	}
}
