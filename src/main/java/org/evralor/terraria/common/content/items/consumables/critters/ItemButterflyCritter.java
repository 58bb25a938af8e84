package org.evralor.terraria.common.content.items.consumables.critters;

public class ItemButterflyCritter
		extends org.evralor.terraria.common.content.items.consumables.critters.ItemCritter
{
}
