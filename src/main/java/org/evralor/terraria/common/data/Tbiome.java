package org.evralor.terraria.common.data;

public class Tbiome
		extends net.minecraft.world.biome.Biome
{
}
