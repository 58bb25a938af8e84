/*
 * JNA structure for XInput capabilities; getFieldOrder sets the native memory order, so the listed
 * names must match the fields and the C layout.
 */
package org.evralor.terraria.client.natives.xinput;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public final class XInputCapabilities extends Structure
{
	public byte Type;
	public byte SubType;
	public short Flags;
	public XInputGamepad Gamepad;
	public XInputVibration Vibration;
	
	@Override
	protected List<String> getFieldOrder()
	{
		return Arrays.asList("Type", "SubType", "Flags", "Gamepad", "Vibration");
	}
}
