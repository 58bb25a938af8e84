package org.evralor.terraria.common.content.items.tools.hammers;

public class ItemTungstenHammer
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer
{
}
