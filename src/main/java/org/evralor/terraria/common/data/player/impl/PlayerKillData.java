package org.evralor.terraria.common.data.player.impl;

public class PlayerKillData
		extends org.evralor.terraria.common.data.player.BasePlayerDataTC
{
}
