package org.evralor.terraria.common.content.items.artifact.combat;

public class ItemImmunityArtifact
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
