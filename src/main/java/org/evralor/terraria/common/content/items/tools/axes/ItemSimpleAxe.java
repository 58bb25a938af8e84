package org.evralor.terraria.common.content.items.tools.axes;

public class ItemSimpleAxe
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaAxe
{
}
