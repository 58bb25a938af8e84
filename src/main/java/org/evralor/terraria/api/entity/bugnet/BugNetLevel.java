package org.evralor.terraria.api.entity.bugnet;

/**
 * The strength of a bug net; a net catches critters that need its level or a lower one.
 */
public enum BugNetLevel
{
	/**
	 * Order matters: GOLDEN catches every level, and NORMAL catches only NORMAL.
	 */
	NORMAL,
	LAVAPROOF,
	GOLDEN;

	public boolean canCatch(BugNetLevel required)
	{
		return ordinal() >= required.ordinal();
	}
}
