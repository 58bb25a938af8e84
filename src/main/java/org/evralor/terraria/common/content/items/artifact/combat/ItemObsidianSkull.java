package org.evralor.terraria.common.content.items.artifact.combat;

public class ItemObsidianSkull
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
