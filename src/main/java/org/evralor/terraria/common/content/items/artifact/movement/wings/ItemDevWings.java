package org.evralor.terraria.common.content.items.artifact.movement.wings;

public class ItemDevWings
		extends org.evralor.terraria.common.content.items.artifact.movement.wings.ItemTerrariaWings
{
}
