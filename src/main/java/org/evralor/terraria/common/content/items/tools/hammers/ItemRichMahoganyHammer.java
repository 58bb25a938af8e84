package org.evralor.terraria.common.content.items.tools.hammers;

public class ItemRichMahoganyHammer
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer
{
}
