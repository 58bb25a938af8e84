// Stand-in for the mccue mod's org.evralor.mccue.client.sdk.corsair.icue.LedColor (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.mccue.client.sdk.corsair.icue;

import java.awt.Color;

import org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedId;

public class LedColor
{
	public final CorsairLedId ledId;
	public int r, g, b;

	public LedColor(CorsairLedId ledId, Color color)
	{
		this.ledId = ledId;
		this.r = color.getRed();
		this.g = color.getGreen();
		this.b = color.getBlue();
	}

	public void setR(int r)
	{
		this.r = r;
	}

	public void setG(int g)
	{
		this.g = g;
	}

	public void setB(int b)
	{
		this.b = b;
	}
}
