package org.evralor.terraria.common.content.items.artifact.movement;

public class ItemCloundInBottle
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
