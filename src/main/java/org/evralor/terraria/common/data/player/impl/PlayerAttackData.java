package org.evralor.terraria.common.data.player.impl;

public class PlayerAttackData
		extends org.evralor.terraria.common.data.player.BasePlayerDataTC
{
}
