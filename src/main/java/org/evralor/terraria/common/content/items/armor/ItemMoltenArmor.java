package org.evralor.terraria.common.content.items.armor;

public class ItemMoltenArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
