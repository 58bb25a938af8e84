package org.evralor.terraria.api.items.functional;

/**
 * A mount item; it goes into the mount slot.
 */
public interface IMountItem
{
}
