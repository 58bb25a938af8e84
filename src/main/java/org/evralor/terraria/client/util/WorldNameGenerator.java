/*
 * Builds a world name from one random adjective, place and thing, then picks one of four patterns
 * with equal chance.
 */
package org.evralor.terraria.client.util;

import java.util.Random;

/**
 * Random world names such as "The Ancient Land of Giants" or "Crimson Hollow".
 */
public class WorldNameGenerator
{
	private static final String[] ADJECTIVES = {"Ancient", "Forgotten", "Crimson", "Hidden", "Silent", "Shining", "Wild", "Frozen", "Golden", "Cursed", "Endless", "Sacred", "Shadowy", "Verdant", "Broken", "Glowing"};
	private static final String[] PLACES = {"Land", "Realm", "Forest", "Valley", "Kingdom", "Hollow", "Island", "World", "Plains", "Caverns", "Peaks", "Wilds", "Marsh", "Desert"};
	private static final String[] THINGS = {"Giants", "Dreams", "Heroes", "Slimes", "Stars", "Bones", "Ashes", "Wonders", "Whispers", "Shadows", "Mushrooms", "Legends"};
	
	public static String generateWorldName(Random random)
	{
		// All three words are drawn before the pattern is chosen, so every call makes exactly four
		// draws whatever pattern wins. A Random with the same seed therefore gives the same name.
		String adj = pick(ADJECTIVES, random), place = pick(PLACES, random), thing = pick(THINGS, random);
		switch(random.nextInt(4))
		{
			case 0:
				return "The " + adj + " " + place;
			case 1:
				return "The " + place + " of " + thing;
			case 2:
				return "The " + adj + " " + place + " of " + thing;
			default:
				// Case 3, for example "Hidden Valley", has no article and no thing.
				return adj + " " + place;
		}
	}
	
	private static String pick(String[] words, Random random)
	{
		return words[random.nextInt(words.length)];
	}
}
