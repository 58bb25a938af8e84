/*
 * Lists the vendors whose SDKs the RgbDevice classes drive, given to each device's constructor.
 */
package org.evralor.terraria.compat.mccue.rgb;

public enum RgbDeviceVendor
{
	CORSAIR,
	RAZER
}
