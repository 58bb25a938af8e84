package org.evralor.terraria.common.content.items.tools.hammers;

public class ItemIronHammer
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer
{
}
