package org.evralor.terraria.common.content.items;

public class ItemSimpleMaterial
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
