// Stand-in for the mccue mod's org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedPosition (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.mccue.client.sdk.corsair.icue.jna;

import java.util.Arrays;
import java.util.List;

import com.sun.jna.Structure;

/**
 * The SDK's position record of one LED (millimetres on the device).
 */
public class CorsairLedPosition
		extends Structure
{
	/**
	 * Only ledId is declared in this stub; the iCUE SDK record also holds top, left, height and
	 * width as doubles.
	 */
	public int ledId;

	@Override
	protected List<String> getFieldOrder()
	{
		return Arrays.asList("ledId", "top", "left", "height", "width");
	}
}
