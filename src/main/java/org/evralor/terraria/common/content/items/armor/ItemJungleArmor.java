package org.evralor.terraria.common.content.items.armor;

public class ItemJungleArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
