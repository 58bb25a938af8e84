// Stand-in for the mccue mod's org.evralor.mccue.api.McCueToggles (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.mccue.api;

public class McCueToggles
{
	/** Set when another mod drives the lighting and mccue only serves as a library. */
	public static boolean mcCUEAsLibrary = false;
	public static boolean initLogiLEDSdk = true;
	public static boolean initICUESdk = true;
	public static boolean initRazerChromaSdk = true;
}
