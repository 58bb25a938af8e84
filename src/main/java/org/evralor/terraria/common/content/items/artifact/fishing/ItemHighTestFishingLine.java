package org.evralor.terraria.common.content.items.artifact.fishing;

public class ItemHighTestFishingLine
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
