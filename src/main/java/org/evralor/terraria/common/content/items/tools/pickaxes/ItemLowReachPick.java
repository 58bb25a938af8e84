package org.evralor.terraria.common.content.items.tools.pickaxes;

public class ItemLowReachPick
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaPick
{
}
