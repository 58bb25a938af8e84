package org.evralor.terraria.common.content.items.tools.base;

public class ItemTerrariaFishingPole
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
