package org.evralor.terraria.common.content.items.tools.base;

public class ItemTerrariaAxe
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
