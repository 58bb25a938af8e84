/*
 * Registers five wire colors on the shared WIRE item stack when the class is first initialized,
 * storing the id each one gets from WireRegistry.getNextFreeId. setup has no body, so calling it
 * only triggers that initialization, once.
 */
package org.evralor.terraria.init.internal;

import org.evralor.terraria.common.data.world.wires.WireRegistry;
import org.evralor.terraria.init.ItemsTC;

public class WiresTC
{
	public static final int
			RED_WIRE_ID,
			BLUE_WIRE_ID,
			GREEN_WIRE_ID,
			YELLOW_WIRE_ID,
			PURPLE_WIRE_ID;
	
	static
	{
		// Each id is taken right before its wire is registered
		WireRegistry.registerWireStack(ItemsTC.WIRE.stack(), RED_WIRE_ID = WireRegistry.getNextFreeId(), 0xFF0000);
		// Green is registered before blue, so the ids follow this order rather than the order the
		// fields are declared in.
		WireRegistry.registerWireStack(ItemsTC.WIRE.stack(), GREEN_WIRE_ID = WireRegistry.getNextFreeId(), 0x00FF00);
		WireRegistry.registerWireStack(ItemsTC.WIRE.stack(), BLUE_WIRE_ID = WireRegistry.getNextFreeId(), 0x0000FF);
		WireRegistry.registerWireStack(ItemsTC.WIRE.stack(), YELLOW_WIRE_ID = WireRegistry.getNextFreeId(), 0xFFFF00);
		WireRegistry.registerWireStack(ItemsTC.WIRE.stack(), PURPLE_WIRE_ID = WireRegistry.getNextFreeId(), 0xC354FF);
	}
	
	public static void setup()
	{
		// Just a stub method, no logic.
	}
}
