package org.evralor.terraria.client.util;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class KeyBindHelper
{
	/**
	 * Reads the device state right now instead of the binding's pressed flag. Mouse buttons are
	 * bound as negative codes (button - 100).
	 */
	public static boolean isKeyDownNow(KeyBinding key)
	{
		if(key == null) return false;
		int code = key.func_151463_i();
		// An unbound key is never down.
		if(code == Keyboard.KEY_NONE) return false;
		if(code < 0)
			return Mouse.isCreated() && Mouse.isButtonDown(code + 100);
		// False until the keyboard exists. Codes at or above KEYBOARD_SIZE are never queried.
		return Keyboard.isCreated() && code < Keyboard.KEYBOARD_SIZE && Keyboard.isKeyDown(code);
	}
}
