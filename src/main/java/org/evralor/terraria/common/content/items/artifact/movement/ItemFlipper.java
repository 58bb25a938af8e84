package org.evralor.terraria.common.content.items.artifact.movement;

public class ItemFlipper
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
