package org.evralor.terraria.client.render.td;

/**
 * Marks 3D elements drawn in the spelunker pass (highlighted through walls).
 */
public interface I3DSpelunker
{
}
