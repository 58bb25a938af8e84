package org.evralor.terraria.common.data.player.impl;

public class PlayerManaData
		extends org.evralor.terraria.common.data.player.BasePlayerDataTC
{
}
