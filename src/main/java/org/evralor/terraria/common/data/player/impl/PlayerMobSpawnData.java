package org.evralor.terraria.common.data.player.impl;

public class PlayerMobSpawnData
		extends org.evralor.terraria.common.data.player.BasePlayerDataTC
{
}
