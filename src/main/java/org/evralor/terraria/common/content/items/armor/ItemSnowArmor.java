package org.evralor.terraria.common.content.items.armor;

public class ItemSnowArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
