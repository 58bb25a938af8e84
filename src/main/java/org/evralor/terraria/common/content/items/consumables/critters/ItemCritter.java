package org.evralor.terraria.common.content.items.consumables.critters;

public class ItemCritter
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
