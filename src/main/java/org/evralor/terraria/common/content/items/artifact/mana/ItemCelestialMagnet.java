package org.evralor.terraria.common.content.items.artifact.mana;

public class ItemCelestialMagnet
		extends org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC
{
}
