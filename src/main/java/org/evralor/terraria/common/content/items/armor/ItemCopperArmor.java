package org.evralor.terraria.common.content.items.armor;

public class ItemCopperArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
