package org.evralor.terraria.common.content.items.armor;

public class ItemSilverArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
