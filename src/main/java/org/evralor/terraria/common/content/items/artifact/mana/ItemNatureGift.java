package org.evralor.terraria.common.content.items.artifact.mana;

public class ItemNatureGift
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
