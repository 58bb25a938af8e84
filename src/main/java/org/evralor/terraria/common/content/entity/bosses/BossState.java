package org.evralor.terraria.common.content.entity.bosses;

/**
 * What happened to a boss, for the message sent to all players ("chat.terraria:boss.STATE").
 */
public enum BossState
{
	/**
	 * The constant's name fills the message key, so renaming it changes which message is sent.
	 */
	DEFEAT
}
