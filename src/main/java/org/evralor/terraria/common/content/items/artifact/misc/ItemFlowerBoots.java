package org.evralor.terraria.common.content.items.artifact.misc;

public class ItemFlowerBoots
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
