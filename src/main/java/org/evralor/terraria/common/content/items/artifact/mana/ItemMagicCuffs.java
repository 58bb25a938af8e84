package org.evralor.terraria.common.content.items.artifact.mana;

public class ItemMagicCuffs
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
