package org.evralor.terraria.common.content.items.tools.pickaxes;

public class ItemMeteoriteMiningPick
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaPick
{
}
