package org.evralor.terraria.common.content.items.armor;

public class ItemGoldArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
