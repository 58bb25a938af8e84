package org.evralor.terraria.common.content.items.tools.base;

public class ItemTerrariaShortsword
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
