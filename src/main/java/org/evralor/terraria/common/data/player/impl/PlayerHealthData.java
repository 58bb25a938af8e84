package org.evralor.terraria.common.data.player.impl;

public class PlayerHealthData
		extends org.evralor.terraria.common.data.player.BasePlayerDataTC
{
}
