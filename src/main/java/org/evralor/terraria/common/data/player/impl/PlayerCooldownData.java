package org.evralor.terraria.common.data.player.impl;

public class PlayerCooldownData
		extends org.evralor.terraria.common.data.player.BasePlayerDataTC
{
}
