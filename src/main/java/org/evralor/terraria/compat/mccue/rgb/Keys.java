package org.evralor.terraria.compat.mccue.rgb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.lwjgl.input.Keyboard;

/**
 * The keyboard's key codes (as LWJGL numbers them) and their names.
 */
public class Keys
{
	private static final List<Integer> KEYS;

	static
	{
		List<Integer> keys = new ArrayList<>();
		// The loop starts at 1, so code 0 is never listed. Only codes that have a name are kept.
		for(int k = 1; k < Keyboard.KEYBOARD_SIZE; ++k)
			if(Keyboard.getKeyName(k) != null)
				keys.add(k);
		// The list is built once, and every caller gets the same unmodifiable list.
		KEYS = Collections.unmodifiableList(keys);
	}

	/**
	 * Every named key code.
	 */
	public static List<Integer> keys()
	{
		return KEYS;
	}

	/**
	 * The lower-case name of the key, e.g. 30 gives "a"; an unnamed code gives its number.
	 */
	public static String name(int glKey)
	{
		// Codes out of range are never looked up; -1 gives "-1".
		String name = glKey >= 0 && glKey < Keyboard.KEYBOARD_SIZE ? Keyboard.getKeyName(glKey) : null;
		return name != null ? name.toLowerCase(Locale.ROOT) : Integer.toString(glKey);
	}
}
