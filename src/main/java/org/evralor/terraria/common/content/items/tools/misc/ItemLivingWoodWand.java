package org.evralor.terraria.common.content.items.tools.misc;

public class ItemLivingWoodWand
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
