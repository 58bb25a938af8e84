package org.evralor.terraria.common.content.items.armor.vanity;

public class ItemDevSet
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
