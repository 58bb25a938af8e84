package org.evralor.terraria.common.content.items.artifact.misc;

public class ItemJellyfishNecklace
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
