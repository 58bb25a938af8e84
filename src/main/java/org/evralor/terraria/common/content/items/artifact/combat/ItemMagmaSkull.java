package org.evralor.terraria.common.content.items.artifact.combat;

public class ItemMagmaSkull
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
