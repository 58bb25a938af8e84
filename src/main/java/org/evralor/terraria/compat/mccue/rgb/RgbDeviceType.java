package org.evralor.terraria.compat.mccue.rgb;

/**
 * Every RgbKeyboard reports KEYBOARD.
 */
public enum RgbDeviceType
{
	KEYBOARD,
	KEYPAD,
	MOUSE,
	MOUSEPAD,
	HEADSET,
	HEADSET_STAND,
	MEMORY_MODULE,
	GENERIC,
	/**
	 * A device drawn on screen rather than by hardware, laid out like a keyboard.
	 */
	VIRTUAL
}
