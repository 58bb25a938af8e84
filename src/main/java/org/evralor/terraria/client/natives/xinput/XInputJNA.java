package org.evralor.terraria.client.natives.xinput;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * The XInput library of Windows. Functions return 0 on success and 1167 when no controller is
 * connected at that index.
 */
public interface XInputJNA
		extends Library
{
	int XInputGetState(int userIndex, XInputState state);
	
	int XInputSetState(int userIndex, XInputVibration vibration);
	
	int XInputGetCapabilities(int userIndex, int flags, XInputCapabilities capabilities);
	
	/**
	 * Loads the newest XInput library present, or null when none can be loaded.
	 */
	static XInputJNA create()
	{
		// Newer libraries are tried first; the first one that loads is used.
		for(String name : new String[] {"xinput1_4", "xinput1_3", "xinput9_1_0"})
			try
			{
				return Native.loadLibrary(name, XInputJNA.class);
			} catch(UnsatisfiedLinkError e)
			{
				// Tries the next one.
			}
		// Callers must handle null when no XInput library is present.
		return null;
	}
}
