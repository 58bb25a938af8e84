package org.evralor.terraria.common.data.world.wires;

public class WorldWireManager
{
}
