/*
 * Sends a Corsair device's LED colors to iCUE. The constructor builds one reusable LedColor per
 * LED, tagged with its LED id and starting black; present converts each processed float color to
 * 0–255 channels, queues them all, then flushes once. Subclasses supply the device type, fragment
 * and positions.
 */
package org.evralor.terraria.compat.mccue.rgb.corsair;

import java.awt.Color;

import org.evralor.mccue.client.sdk.corsair.icue.CueSDK;
import org.evralor.mccue.client.sdk.corsair.icue.LedColor;
import org.evralor.mccue.client.sdk.corsair.icue.LedPosition;
import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceVendor;

public class CorsairGenericDevice
		extends RgbDevice
{
	private final LedColor[] ledColors;
	
	public CorsairGenericDevice(RgbDeviceType type, Fragment fragment, LedPosition[] positions, DeviceColorProfile colorProfile)
	{
		super(RgbDeviceVendor.CORSAIR, type, fragment, colorProfile);
		// Slot i holds the LED from positions[i], the same index present passes to
		// getProcessedLedColor.
		this.ledColors = new LedColor[this.ledCount.getAsInt()];
		for(int i = 0; i < positions.length; i++)
			this.ledColors[i] = new LedColor(positions[i].getLedId(), Color.BLACK);
	}
	
	@Override
	public void present()
	{
		int count = this.ledCount.getAsInt();
		for(int i = 0; i < count; i++)
		{
			var ledColor = getProcessedLedColor(i);
			var color = this.ledColors[i];
			// A channel of 0.5 becomes round(127.5) = 128.
			color.setR(Math.round(ledColor.r * 255));
			color.setG(Math.round(ledColor.g * 255));
			color.setB(Math.round(ledColor.b * 255));
			CueSDK.icueInstance.queueLed(color);
		}
		
		CueSDK.icueInstance.flushLedQueue();
	}
}
