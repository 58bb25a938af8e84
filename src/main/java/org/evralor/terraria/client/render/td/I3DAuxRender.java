package org.evralor.terraria.client.render.td;

/**
 * Marks 3D elements drawn in the auxiliary pass (overlays such as wires).
 */
public interface I3DAuxRender
{
}
