package org.evralor.terraria.api.blocks;

/**
 * Soil on which every herb grows (a planter box, a clay pot).
 */
public interface IUniversalPlantSoil
{
}
