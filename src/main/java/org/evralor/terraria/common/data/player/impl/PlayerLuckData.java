package org.evralor.terraria.common.data.player.impl;

public class PlayerLuckData
		extends org.evralor.terraria.common.data.player.BasePlayerDataTC
{
}
