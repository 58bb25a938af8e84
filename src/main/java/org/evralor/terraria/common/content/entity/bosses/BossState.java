package org.evralor.terraria.common.content.entity.bosses;

public enum BossState
{
}
