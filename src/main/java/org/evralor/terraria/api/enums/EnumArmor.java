package org.evralor.terraria.api.enums;

import java.util.Random;

/**
 * The armor slots of the mod's armor sets.
 */
public enum EnumArmor
{
	HEAD,
	BODY,
	LEGS;

	/**
	 * Cached once, since values() returns a new array on each call.
	 */
	public static final EnumArmor[] VALUES = values();

	/**
	 * The index of the slot in the armor inventory.
	 */
	public int getSlot()
	{
		return ordinal();
	}

	public static EnumArmor random(Random rand)
	{
		// Each slot is equally likely to be picked.
		return VALUES[rand.nextInt(VALUES.length)];
	}
}
