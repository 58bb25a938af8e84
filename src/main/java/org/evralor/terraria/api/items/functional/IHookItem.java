package org.evralor.terraria.api.items.functional;

/**
 * A grappling hook; it goes into the hook slot.
 */
public interface IHookItem
{
}
