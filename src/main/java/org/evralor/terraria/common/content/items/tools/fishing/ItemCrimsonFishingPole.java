package org.evralor.terraria.common.content.items.tools.fishing;

public class ItemCrimsonFishingPole
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaFishingPole
{
}
