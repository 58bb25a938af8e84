package org.evralor.terraria.common.content.items.consumables.critters;

public class ItemSquirrelCritter
		extends org.evralor.terraria.common.content.items.consumables.critters.ItemCritter
{
}
