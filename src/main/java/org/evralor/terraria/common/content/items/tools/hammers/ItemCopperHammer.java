package org.evralor.terraria.common.content.items.tools.hammers;

public class ItemCopperHammer
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer
{
}
