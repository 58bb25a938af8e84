package org.evralor.terraria.common.content.items.consumables.critters;

public class ItemBirdCritter
		extends org.evralor.terraria.common.content.items.consumables.critters.ItemCritter
{
}
