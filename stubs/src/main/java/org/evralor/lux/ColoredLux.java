// Stand-in for the lux mod's org.evralor.lux.ColoredLux (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.lux;

import org.evralor.lux.proxy.ClientProxy;
import org.evralor.lux.proxy.CommonProxy;

public class ColoredLux
{
	public static CommonProxy proxy = new ClientProxy();
}
