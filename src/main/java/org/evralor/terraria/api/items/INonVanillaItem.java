package org.evralor.terraria.api.items;

/**
 * An item vanilla mechanics leave alone (not given in vanilla loot or menus).
 */
public interface INonVanillaItem
{
}
