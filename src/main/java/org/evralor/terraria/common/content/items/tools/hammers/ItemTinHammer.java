package org.evralor.terraria.common.content.items.tools.hammers;

public class ItemTinHammer
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer
{
}
