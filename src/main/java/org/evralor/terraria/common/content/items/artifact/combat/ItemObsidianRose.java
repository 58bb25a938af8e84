package org.evralor.terraria.common.content.items.artifact.combat;

public class ItemObsidianRose
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
