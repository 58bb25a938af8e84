package org.evralor.terraria.common.content.items.tools.axes;

public class ItemCopperAxe
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaAxe
{
}
