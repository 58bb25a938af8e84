/*
 * JNA structure holding dwPacketNumber and the Gamepad snapshot that XInputButtonsState reads
 * after each native fill.
 */
package org.evralor.terraria.client.natives.xinput;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public final class XInputState extends Structure
{
	public int dwPacketNumber;
	public XInputGamepad Gamepad;
	
	@Override
	protected List<String> getFieldOrder()
	{
		return Arrays.asList("dwPacketNumber", "Gamepad");
	}
}
