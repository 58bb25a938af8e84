package org.evralor.terraria.common.content.items.consumables.critters;

public class ItemBunnyCritter
		extends org.evralor.terraria.common.content.items.consumables.critters.ItemCritter
{
}
