package org.evralor.terraria.common.content.items.consumables.critters;

public class ItemExplosiveBunnyCritter
		extends org.evralor.terraria.common.content.items.consumables.critters.ItemCritter
{
}
