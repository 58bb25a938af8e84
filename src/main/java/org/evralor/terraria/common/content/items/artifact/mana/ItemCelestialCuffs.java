package org.evralor.terraria.common.content.items.artifact.mana;

public class ItemCelestialCuffs
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
