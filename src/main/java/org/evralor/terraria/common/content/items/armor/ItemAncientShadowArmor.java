package org.evralor.terraria.common.content.items.armor;

public class ItemAncientShadowArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
