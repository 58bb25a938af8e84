package org.evralor.terraria.common.content.items.tools.hammers;

public class ItemBorealHammer
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer
{
}
