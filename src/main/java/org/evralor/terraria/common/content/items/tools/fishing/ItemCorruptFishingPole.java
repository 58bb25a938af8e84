package org.evralor.terraria.common.content.items.tools.fishing;

public class ItemCorruptFishingPole
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaFishingPole
{
}
