package org.evralor.terraria.api.items;

/**
 * An item or block meant for development and testing.
 */
public interface IDevItem
{
}
