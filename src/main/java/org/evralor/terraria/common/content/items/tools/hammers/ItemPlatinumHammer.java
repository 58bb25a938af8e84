package org.evralor.terraria.common.content.items.tools.hammers;

public class ItemPlatinumHammer
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer
{
}
