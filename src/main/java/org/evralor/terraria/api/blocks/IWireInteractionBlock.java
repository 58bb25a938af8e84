package org.evralor.terraria.api.blocks;

/**
 * A block that wires connect to (switches, plates, lamps ...).
 */
public interface IWireInteractionBlock
{
}
