package org.evralor.terraria.common.content.items.artifact.combat;

public class ItemSharkToothNecklace
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
