package org.evralor.terraria.common.data.player.impl;

public class PlayerReachData
		extends org.evralor.terraria.common.data.player.BasePlayerDataTC
{
}
