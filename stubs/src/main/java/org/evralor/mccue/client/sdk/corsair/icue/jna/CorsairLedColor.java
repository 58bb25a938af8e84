// Stand-in for the mccue mod's org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedColor (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.mccue.client.sdk.corsair.icue.jna;

import java.util.Arrays;
import java.util.List;

import com.sun.jna.Structure;

/**
 * The SDK's colour record of one LED (channels 0..255).
 */
public class CorsairLedColor
		extends Structure
{
	public int ledId;
	public int r;
	public int g;
	public int b;

	@Override
	protected List<String> getFieldOrder()
	{
		return Arrays.asList("ledId", "r", "g", "b");
	}
}
