package org.evralor.terraria.common.content.items.misc;

public class ItemWormholePotion
		extends org.evralor.terraria.common.content.items.ItemPotion
{
}
