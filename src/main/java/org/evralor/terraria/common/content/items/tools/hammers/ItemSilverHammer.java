package org.evralor.terraria.common.content.items.tools.hammers;

public class ItemSilverHammer
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer
{
}
