package org.evralor.terraria.common.content.items.artifact.fishing;

public class ItemAnglerEarring
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
