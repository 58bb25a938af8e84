package org.evralor.terraria.common.content.items.artifact.movement.wings;

public class ItemTerrariaWings
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
