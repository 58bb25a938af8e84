/*
 * Calling the empty init loads this class, which creates the crafting trigger held in ON_CRAFT.
 */
package org.evralor.terraria.compat.mccue;

public class McCueContent
{
	public static final IRgbTrigger ON_CRAFT = IRgbTrigger.create("crafting");
	
	static void init()
	{
	}
}
