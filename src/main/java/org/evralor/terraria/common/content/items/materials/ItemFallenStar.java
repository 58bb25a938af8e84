package org.evralor.terraria.common.content.items.materials;

public class ItemFallenStar
		extends org.evralor.terraria.common.content.items.ItemSimpleMaterial
{
}
