package org.evralor.terraria.common.data.world.spawn;

public class MobDespawner
{
}
