package org.evralor.terraria.common.content.items.tools.base;

public class ItemTerrariaHammer
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
