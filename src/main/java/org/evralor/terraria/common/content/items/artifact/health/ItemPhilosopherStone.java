package org.evralor.terraria.common.content.items.artifact.health;

public class ItemPhilosopherStone
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
