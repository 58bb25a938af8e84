package org.evralor.terraria.common.content.items.tools.fishing;

public class ItemFiberglassFishingPole
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaFishingPole
{
}
