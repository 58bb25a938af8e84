package org.evralor.terraria.common.content.items.armor;

public class ItemAncientCobaltArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
