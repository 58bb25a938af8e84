package org.evralor.terraria.common.content.items.artifact.combat;

public class ItemShackle
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
