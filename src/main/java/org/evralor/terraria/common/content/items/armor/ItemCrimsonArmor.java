package org.evralor.terraria.common.content.items.armor;

public class ItemCrimsonArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
