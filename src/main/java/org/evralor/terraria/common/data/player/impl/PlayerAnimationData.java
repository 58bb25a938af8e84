package org.evralor.terraria.common.data.player.impl;

public class PlayerAnimationData
		extends org.evralor.terraria.common.data.player.BasePlayerDataTC
{
}
