package org.evralor.terraria.common.content.items.tools.hammers;

public class ItemGoldHammer
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer
{
}
