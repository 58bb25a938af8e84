package org.evralor.terraria.common.content.items.armor.vanity;

public class ItemCrown
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
