package org.evralor.terraria.common.content.items.artifact.mana;

public class ItemStarpowerBand
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
