package org.evralor.terraria.api.items;

/**
 * A coin: picked up into the coin slots first.
 */
public interface ICoin
{
}
