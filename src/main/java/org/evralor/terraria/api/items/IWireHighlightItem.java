package org.evralor.terraria.api.items;

/**
 * Holding this item (a wrench, a wire cutter, a mechanism) shows the wires in the world.
 */
public interface IWireHighlightItem
{
}
