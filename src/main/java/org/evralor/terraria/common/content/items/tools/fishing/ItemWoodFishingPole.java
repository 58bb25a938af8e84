package org.evralor.terraria.common.content.items.tools.fishing;

public class ItemWoodFishingPole
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaFishingPole
{
}
