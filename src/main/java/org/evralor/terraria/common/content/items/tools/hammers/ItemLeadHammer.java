package org.evralor.terraria.common.content.items.tools.hammers;

public class ItemLeadHammer
		extends org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer
{
}
