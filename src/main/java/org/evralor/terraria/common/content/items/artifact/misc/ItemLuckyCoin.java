package org.evralor.terraria.common.content.items.artifact.misc;

public class ItemLuckyCoin
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
