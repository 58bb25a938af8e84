package org.evralor.terraria.common.content.items.tools.misc;

public class ItemBugNet
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
