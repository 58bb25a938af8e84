package org.evralor.terraria.common.content.items.tools.pickaxes;

public class ItemMoltenPick
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaPick
{
}
