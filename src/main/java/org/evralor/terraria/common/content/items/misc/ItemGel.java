package org.evralor.terraria.common.content.items.misc;

public class ItemGel
		extends org.evralor.terraria.common.content.items.ItemSimpleMaterial
{
}
