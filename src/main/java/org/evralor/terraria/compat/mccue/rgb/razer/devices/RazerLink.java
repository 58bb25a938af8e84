/*
 * Drives Razer Chroma Link output as a generic device occupying one 5-wide grid row at y -1. Each
 * present() call copies the processed LED colors into a reusable native link effect, binds it to
 * the effect handle and applies it.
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
import org.evralor.terraria.compat.mccue.rgb.razer.natives.CustomLinkEffect;

public class RazerLink
		extends RgbDevice
{
	private final CustomLinkEffect effect = new CustomLinkEffect();
	private final EffectHandle handle = new EffectHandle();
	public RazerLink(DeviceColorProfile colorProfile)
	{
		super(
				RgbDeviceVendor.RAZER,
				RgbDeviceType.GENERIC,
				Fragment.fromGrid(new Rectangle(0, -1, 5, 1)),
				colorProfile
		);
		// Set after super() because the inherited field is only reachable once the base
		// constructor has finished.
		this.preferredLevelOfDetail = EffectDetailLevel.LOW;
	}

	@Override
	public void present()
	{
		// The struct is filled completely before it is bound and applied, so each Apply() sees a
		// whole frame of colors.
		for(var j = 0; j < this.ledCount.getAsInt(); j++)
			this.effect.struct.colors[j] = RazerHelper.toRazerColor(this.getProcessedLedColor(j));
		this.handle.SetAsChromaLinkEffect(this.effect);
		this.handle.Apply();
	}
}
