package org.evralor.terraria.common.content.items.armor;

public class ItemShadowArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
