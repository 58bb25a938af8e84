package org.evralor.terraria.common.content.items.armor;

public class ItemAnglerArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
