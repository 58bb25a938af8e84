// Stand-in for the lux mod's org.evralor.lux.ConfigCL (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.lux;

public class ConfigCL
{
	public static boolean enableColoredLighting = false;
	/** Light colours add up instead of mixing. */
	public static boolean lightAddMode = false;
}
