package org.evralor.terraria.common.content.items.armor;

public class ItemTinArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
