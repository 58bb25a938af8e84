package org.evralor.terraria.common.data.player.impl;

public class PlayerDyeData
		extends org.evralor.terraria.common.data.player.BasePlayerDataTC
{
}
