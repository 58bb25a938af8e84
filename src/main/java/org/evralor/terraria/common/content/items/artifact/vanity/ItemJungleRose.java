package org.evralor.terraria.common.content.items.artifact.vanity;

public class ItemJungleRose
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
