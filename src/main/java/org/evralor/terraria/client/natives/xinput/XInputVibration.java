/*
 * JNA structure with two 16-bit motor speeds, ordered left then right by getFieldOrder; Java
 * shorts are signed, so speeds above 32767 read as negative.
 */
package org.evralor.terraria.client.natives.xinput;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class XInputVibration extends Structure
{
	public short wLeftMotorSpeed;
	public short wRightMotorSpeed;
	
	@Override
	protected List<String> getFieldOrder()
	{
		return Arrays.asList("wLeftMotorSpeed", "wRightMotorSpeed");
	}
}
