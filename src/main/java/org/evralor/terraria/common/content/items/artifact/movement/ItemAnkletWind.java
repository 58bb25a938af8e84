package org.evralor.terraria.common.content.items.artifact.movement;

public class ItemAnkletWind
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
