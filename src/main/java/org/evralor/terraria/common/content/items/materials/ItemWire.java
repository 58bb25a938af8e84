package org.evralor.terraria.common.content.items.materials;

public class ItemWire
		extends org.evralor.terraria.common.content.items.ItemSimpleMaterial
{
}
