package org.evralor.terraria.common.content.items.tools.base;

public class ItemTerrariaBow
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
