package org.evralor.terraria.common.content.items.artifact.combat;

public class ItemMagmaStone
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
