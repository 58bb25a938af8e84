package org.evralor.terraria.common.data.player.impl;

public class PlayerBannerData
		extends org.evralor.terraria.common.data.player.BasePlayerDataTC
{
}
