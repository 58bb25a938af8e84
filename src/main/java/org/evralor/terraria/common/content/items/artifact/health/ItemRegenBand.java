package org.evralor.terraria.common.content.items.artifact.health;

public class ItemRegenBand
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
