package org.evralor.terraria.common.content.items.tools.weapons.guns;

public class ItemSpaceGun
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
