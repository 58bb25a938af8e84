package org.evralor.terraria.common.content.items;

public class ItemPotion
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
