package org.evralor.terraria.common.content.items.tools.pickaxes;

public class ItemSimplePick
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaPick
{
}
