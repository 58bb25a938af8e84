package org.evralor.terraria.api.items;

/**
 * An item used up by its use (thrown weapons, explosives, potions, summoning items).
 */
public interface IConsumable
{
}
