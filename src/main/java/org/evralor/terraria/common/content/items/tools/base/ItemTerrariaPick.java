package org.evralor.terraria.common.content.items.tools.base;

public class ItemTerrariaPick
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
