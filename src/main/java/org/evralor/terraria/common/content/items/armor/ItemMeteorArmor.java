package org.evralor.terraria.common.content.items.armor;

public class ItemMeteorArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
