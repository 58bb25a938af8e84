package org.evralor.terraria.common.data.player.impl;

public class PlayerVanityData
		extends org.evralor.terraria.common.data.player.BasePlayerDataTC
{
}
