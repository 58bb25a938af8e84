package org.evralor.terraria.common.content.items.tools.hammers;

public class ItemWoodenHammer
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer
{
}
