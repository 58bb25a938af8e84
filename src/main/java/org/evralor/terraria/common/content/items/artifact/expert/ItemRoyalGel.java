package org.evralor.terraria.common.content.items.artifact.expert;

public class ItemRoyalGel
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
