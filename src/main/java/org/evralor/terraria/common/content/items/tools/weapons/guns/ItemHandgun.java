package org.evralor.terraria.common.content.items.tools.weapons.guns;

public class ItemHandgun
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
