package org.evralor.terraria.api.items.functional;

/**
 * A minecart item; it goes into the cart slot.
 */
public interface ICartItem
{
}
