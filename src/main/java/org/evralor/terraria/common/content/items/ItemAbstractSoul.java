package org.evralor.terraria.common.content.items;

public class ItemAbstractSoul
		extends org.evralor.terraria.common.content.items.ItemSimpleMaterial
{
}
