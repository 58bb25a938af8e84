package org.evralor.terraria.client.natives.xinput;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * The controller's buttons, triggers and sticks as XInput reports them. Field order and types
 * define the native layout JNA marshals.
 */
public class XInputGamepad
		extends Structure
{
	public short wButtons;
	public byte bLeftTrigger;
	public byte bRightTrigger;
	public short sThumbLX;
	public short sThumbLY;
	public short sThumbRX;
	public short sThumbRY;
	
	@Override
	protected List<String> getFieldOrder()
	{
		// The names must match the fields and keep this order. Java bytes are signed, so trigger
		// values above 127 read negative.
		return Arrays.asList("wButtons", "bLeftTrigger", "bRightTrigger", "sThumbLX", "sThumbLY", "sThumbRX", "sThumbRY");
	}
}
