package org.evralor.terraria.common.content.items.armor;

public class ItemLeadArmor
		extends org.evralor.terraria.common.content.items.armor.ItemBaseArmor
{
}
