package org.evralor.terraria.common.content.items.consumables.critters;

public class ItemScorpionCritter
		extends org.evralor.terraria.common.content.items.consumables.critters.ItemCritter
{
}
