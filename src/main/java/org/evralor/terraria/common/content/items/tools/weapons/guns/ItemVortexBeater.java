package org.evralor.terraria.common.content.items.tools.weapons.guns;

public class ItemVortexBeater
		extends org.evralor.terraria.common.content.items.base.ItemBaseTC
{
}
