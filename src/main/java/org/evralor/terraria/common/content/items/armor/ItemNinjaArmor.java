package org.evralor.terraria.common.content.items.armor;

public class ItemNinjaArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
