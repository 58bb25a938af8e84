package org.evralor.terraria.common.content.items.armor;

public class ItemGladiatorArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
