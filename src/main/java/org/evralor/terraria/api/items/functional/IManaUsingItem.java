package org.evralor.terraria.api.items.functional;

/**
 * An item that uses mana (magic weapons and tools).
 */
public interface IManaUsingItem
{
}
