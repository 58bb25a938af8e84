/*
 * Drives a Razer mouse as a 7-by-9 grid spanning x 27 to 33 and rows 0 to 8. Each present() call
 * converts the processed LED colors into a reusable native mouse effect struct, then binds it to
 * the effect handle and applies it.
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
import org.evralor.terraria.compat.mccue.rgb.razer.natives.CustomMouseEffect;

public class RazerMouse
		extends RgbDevice
{
	private final CustomMouseEffect effect = new CustomMouseEffect();
	private final EffectHandle handle = new EffectHandle();

	public RazerMouse(DeviceColorProfile colorProfile)
	{
		super(
				RgbDeviceVendor.RAZER,
				RgbDeviceType.MOUSE,
				Fragment.fromGrid(new Rectangle(27, 0, 7, 9)),
				colorProfile
		);
	}

	@Override
	public void present()
	{
		// Only indices below ledCount are written; any other slots keep the values they held
		// before.
		for(var j = 0; j < this.ledCount.getAsInt(); j++)
			this.effect.struct.colors[j] = RazerHelper.toRazerColor(this.getProcessedLedColor(j));
		this.handle.SetAsMouseEffect(this.effect);
		this.handle.Apply();
	}
}
