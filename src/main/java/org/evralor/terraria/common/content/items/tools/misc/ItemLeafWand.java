package org.evralor.terraria.common.content.items.tools.misc;

public class ItemLeafWand
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
