package org.evralor.terraria.common.content.items.tools.fishing;

public class ItemChumFishingPole
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaFishingPole
{
}
