package org.evralor.terraria.common.data.player.impl;

public class PlayerFountainData
		extends org.evralor.terraria.common.data.player.BasePlayerDataTC
{
}
