package org.evralor.terraria.common.content.items.armor;

public class ItemPlatinumArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
