package org.evralor.terraria.common.content.items.artifact.health;

public class ItemCharmOfMyths
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
