// Stand-in for the mccue mod's org.evralor.mccue.client.sdk.corsair.icue.LedPosition (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.mccue.client.sdk.corsair.icue;

import org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedId;

public class LedPosition
{
	private final CorsairLedId ledId;
	public final double top, left, height, width;

	public LedPosition(CorsairLedId ledId, double top, double left, double height, double width)
	{
		this.ledId = ledId;
		this.top = top;
		this.left = left;
		this.height = height;
		this.width = width;
	}

	public CorsairLedId getLedId()
	{
		return ledId;
	}
}
