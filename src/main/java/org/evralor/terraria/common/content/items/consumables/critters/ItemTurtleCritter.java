package org.evralor.terraria.common.content.items.consumables.critters;

public class ItemTurtleCritter
		extends org.evralor.terraria.common.content.items.consumables.critters.ItemCritter
{
}
