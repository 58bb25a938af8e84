package org.evralor.terraria.common.content.items.armor;

public class ItemMiningArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
