/*
 * Detail levels, each with a level number, linked next and previous neighbours, and a lookup from
 * number to level. of(0) gives LOW, of(1) gives HIGH, and any other number gives null.
 */
package org.evralor.terraria.compat.mccue.rgb;

import java.util.HashMap;
import java.util.Map;

public enum EffectDetailLevel
{
	LOW(0, false),
	HIGH(1, false),
	MAX(1, true);
	
	public final int level;
	private      EffectDetailLevel next, prev;
	
	/**
	 * The links are set here because a constant's constructor cannot refer to constants declared
	 * after it.
	 */
	static
	{
		LOW.next = HIGH;
		LOW.prev = LOW;
		HIGH.next = HIGH;
		HIGH.prev = LOW;
		MAX.next = MAX;
		MAX.prev = LOW;
	}
	
	EffectDetailLevel(int level, boolean max)
	{
		this.level = level;
		// MAX shares its level number with HIGH and is kept out of the lookup
		if(!max) Levels.levels.putIfAbsent(level, this);
	}
	
	public EffectDetailLevel getNext()
	{
		return this.next;
	}
	
	public EffectDetailLevel getPrev()
	{
		return this.prev;
	}
	
	public static EffectDetailLevel of(int i)
	{
		return Levels.levels.get(i);
	}
	
	/**
	 * The map lives in a nested holder because enum constructors run before the enum's own static
	 * fields are initialized, and the map must exist when they run.
	 */
	private static class Levels
	{
		public static final Map<Integer, EffectDetailLevel> levels;
		
		static
		{
			levels = new HashMap<Integer, EffectDetailLevel>();
		}
	}
}
