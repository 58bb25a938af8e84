package org.evralor.terraria.common.content.items.artifact.combat;

public class ItemMoltenSkullRose
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
