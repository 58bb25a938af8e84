/*
 * Drives a Razer headset as a single-row RGB device whose grid rectangle spans x -5 to -1 on row
 * 0. Each present() call converts every processed LED color to the Razer format, writes it into a
 * reusable native custom-effect struct, binds that struct to the effect handle and applies it.
 */
package org.evralor.terraria.compat.mccue.rgb.razer.devices;

import java.awt.Rectangle;

import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.EffectDetailLevel;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceVendor;
import org.evralor.terraria.compat.mccue.rgb.razer.EffectHandle;
import org.evralor.terraria.compat.mccue.rgb.razer.RazerHelper;
import org.evralor.terraria.compat.mccue.rgb.razer.natives.CustomHeadsetEffect;

public class RazerHeadset
		extends RgbDevice
{
	/**
	 * Created once and reused every frame; present() overwrites only the first ledCount color
	 * slots.
	 */
	private final CustomHeadsetEffect effect = new CustomHeadsetEffect();
	private final EffectHandle handle = new EffectHandle();

	public RazerHeadset(DeviceColorProfile colorProfile)
	{
		super(
				RgbDeviceVendor.RAZER,
				RgbDeviceType.HEADSET,
				Fragment.fromGrid(new Rectangle(-5, 0, 5, 1)),
				colorProfile
		);
		// Assigned after super() because the inherited field can only be set once the base
		// constructor has run.
		this.preferredLevelOfDetail = EffectDetailLevel.LOW;
	}

	@Override
	public void present()
	{
		for(var j = 0; j < this.ledCount.getAsInt(); j++)
			this.effect.struct.colors[j] = RazerHelper.toRazerColor(this.getProcessedLedColor(j));
		this.handle.SetAsHeadsetEffect(this.effect);
		this.handle.Apply();
	}
}
