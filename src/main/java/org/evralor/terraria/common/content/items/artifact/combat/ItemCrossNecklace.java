package org.evralor.terraria.common.content.items.artifact.combat;

public class ItemCrossNecklace
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
