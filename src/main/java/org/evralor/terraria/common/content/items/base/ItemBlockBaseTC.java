package org.evralor.terraria.common.content.items.base;

public class ItemBlockBaseTC
		extends net.minecraft.item.ItemBlock
{
}
