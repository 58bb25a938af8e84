package org.evralor.terraria.common.content.items.artifact.combat;

public class ItemPanicNecklace
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
