package org.evralor.terraria.common.content.items.artifact.movement;

public class ItemAmphibianBoots
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
