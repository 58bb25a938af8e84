package org.evralor.terraria.common.content.items.armor;

public class ItemBaseArmor
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
