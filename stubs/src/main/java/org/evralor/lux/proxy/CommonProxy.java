// Stand-in for the lux mod's org.evralor.lux.proxy.CommonProxy (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.lux.proxy;

public class CommonProxy
{
	protected float fogIntensity = 1F;

	public float getFogIntensity()
	{
		return fogIntensity;
	}
}
