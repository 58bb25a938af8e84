package org.evralor.terraria.api.items.functional;

/**
 * An item that summons a light pet; it goes into the light pet slot.
 */
public interface IGlowingPetItem
		extends IPetItem
{
}
