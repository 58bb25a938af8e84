package org.evralor.terraria.common.data.player.impl;

public class PlayerMinionData
		extends org.evralor.terraria.common.data.player.BasePlayerDataTC
{
}
