package org.evralor.terraria.compat.mccue.rgb;

/**
 * A keyboard: besides the shaders' picture it shows the bound hotkeys.
 */
public abstract class RgbKeyboard
		extends RgbDevice
{
	/**
	 * A keyboard always has the type KEYBOARD.
	 */
	protected RgbKeyboard(RgbDeviceVendor vendor, Fragment fragment, DeviceColorProfile colorProfile)
	{
		super(vendor, RgbDeviceType.KEYBOARD, fragment, colorProfile);
	}

	public abstract void render(Iterable<RgbKey> keys);
}
