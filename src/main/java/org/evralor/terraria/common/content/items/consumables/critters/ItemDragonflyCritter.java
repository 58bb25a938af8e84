package org.evralor.terraria.common.content.items.consumables.critters;

public class ItemDragonflyCritter
		extends org.evralor.terraria.common.content.items.consumables.critters.ItemCritter
{
}
