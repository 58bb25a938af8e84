package org.evralor.terraria.common.content.items.artifact.misc;

public class ItemGuidePlantFiberCordage
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
