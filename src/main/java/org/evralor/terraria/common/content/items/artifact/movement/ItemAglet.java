package org.evralor.terraria.common.content.items.artifact.movement;

public class ItemAglet
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
