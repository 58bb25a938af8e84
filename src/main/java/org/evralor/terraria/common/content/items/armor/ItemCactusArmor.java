package org.evralor.terraria.common.content.items.armor;

public class ItemCactusArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
