package org.evralor.terraria.common.content.items.armor.vanity;

public class ItemSunglasses
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
