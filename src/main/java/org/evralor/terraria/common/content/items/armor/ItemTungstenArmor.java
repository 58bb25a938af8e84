package org.evralor.terraria.common.content.items.armor;

public class ItemTungstenArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
