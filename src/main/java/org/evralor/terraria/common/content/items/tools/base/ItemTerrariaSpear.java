package org.evralor.terraria.common.content.items.tools.base;

public class ItemTerrariaSpear
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaShortsword
{
}
