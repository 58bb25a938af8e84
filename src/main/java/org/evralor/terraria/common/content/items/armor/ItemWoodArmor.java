package org.evralor.terraria.common.content.items.armor;

public class ItemWoodArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
