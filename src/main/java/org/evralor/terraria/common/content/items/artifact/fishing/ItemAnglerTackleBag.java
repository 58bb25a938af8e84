package org.evralor.terraria.common.content.items.artifact.fishing;

public class ItemAnglerTackleBag
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
