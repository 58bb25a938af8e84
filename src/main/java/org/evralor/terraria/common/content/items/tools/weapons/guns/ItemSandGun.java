package org.evralor.terraria.common.content.items.tools.weapons.guns;

public class ItemSandGun
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
