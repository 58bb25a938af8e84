package org.evralor.terraria.common.content.items.artifact.misc;

public class ItemAncientChisel
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
