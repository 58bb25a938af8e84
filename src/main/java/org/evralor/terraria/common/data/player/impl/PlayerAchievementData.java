package org.evralor.terraria.common.data.player.impl;

public class PlayerAchievementData
		extends org.evralor.terraria.common.data.player.BasePlayerDataTC
{
}
