package org.evralor.terraria.common.content.items.artifact.combat;

public class ItemString
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
