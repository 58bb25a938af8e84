package org.evralor.terraria.common.content.items.ammo;

public class ItemCoin
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
