package org.evralor.terraria.common.content.items;

public class ItemTerrariaGem
		extends org.evralor.terraria.common.content.items.ItemSimpleMaterial
{
}
