package org.evralor.terraria.common.content.items.armor;

public class ItemRainArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
