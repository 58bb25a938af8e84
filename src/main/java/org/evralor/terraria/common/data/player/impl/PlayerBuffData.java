package org.evralor.terraria.common.data.player.impl;

public class PlayerBuffData
		extends org.evralor.terraria.common.data.player.BasePlayerDataTC
{
}
