package org.evralor.terraria.common.content.items.artifact.fishing;

public class ItemTackleBox
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
