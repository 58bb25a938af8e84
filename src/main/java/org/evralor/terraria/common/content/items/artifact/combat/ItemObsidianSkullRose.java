package org.evralor.terraria.common.content.items.artifact.combat;

public class ItemObsidianSkullRose
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
