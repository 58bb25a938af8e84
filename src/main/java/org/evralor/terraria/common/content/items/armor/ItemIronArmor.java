package org.evralor.terraria.common.content.items.armor;

public class ItemIronArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
