/*
 * Declares one shared Achievement constant per id and creates all of them in a single static
 * initializer when the class is first loaded. Each constant is built by gen, which passes the
 * short lowercase id through InfoTC.id before constructing the Achievement.
 */
package org.evralor.terraria.init;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.achievements.Achievement;

public class AchievementsTC
{
	/**
	 * These are blank finals, so the static block must assign each exactly once. Adding a name
	 * here without a matching gen line there fails to compile.
	 */
	public static final Achievement
			TIMBER,
			BENCHED,
			NO_HOBO,
			HAMMER_TIME,
			OOO_SHINY,
			HEART_BREAKER,
			HEAVY_METAL,
			STAR_POWER,
			EYE_ON_YOU,
			SMASHING_POPPET,
			WHERES_MY_HONEY,
			STING_OPERATION,
			MINER_FOR_FIRE,
			ITS_HARD,
			BEGONE_EVIL,
			EXTRA_SHINY,
			HEAD_IN_CLOUDS,
			LIKE_A_BOSS,
			PHOTOSYNTHESIS,
			SLIPPERY_SHINOBI,
			STICKY_SITUATION,
			GET_A_LIFE,
			BLOODBATH,
			KILL_THE_SUN,
			INTO_ORBIT,
			ROCK_BOTTOM,
			PRETTY_IN_PINK,
			WATCH_YOUR_STEP,
			MARATHON_MEDALIST,
			TOPPED_OFF,
			YOU_CAN_DO_IT,
			MATCHING_ATTIRE,
			THROWING_LINES,
			SICK_THROW,
			HELIOPHOBIA,
			QUIET_NEIGHBORHOOD;

	static
	{
		// Each id is the field name in lower case, for example TIMBER gets "timber". A new entry
		// should keep that pattern.
		TIMBER = gen("timber");
		BENCHED = gen("benched");
		NO_HOBO = gen("no_hobo");
		HAMMER_TIME = gen("hammer_time");
		OOO_SHINY = gen("ooo_shiny");
		HEART_BREAKER = gen("heart_breaker");
		HEAVY_METAL = gen("heavy_metal");
		STAR_POWER = gen("star_power");
		EYE_ON_YOU = gen("eye_on_you");
		SMASHING_POPPET = gen("smashing_poppet");
		WHERES_MY_HONEY = gen("wheres_my_honey");
		STING_OPERATION = gen("sting_operation");
		MINER_FOR_FIRE = gen("miner_for_fire");
		ITS_HARD = gen("its_hard");
		BEGONE_EVIL = gen("begone_evil");
		EXTRA_SHINY = gen("extra_shiny");
		HEAD_IN_CLOUDS = gen("head_in_clouds");
		LIKE_A_BOSS = gen("like_a_boss");
		PHOTOSYNTHESIS = gen("photosynthesis");
		SLIPPERY_SHINOBI = gen("slippery_shinobi");
		STICKY_SITUATION = gen("sticky_situation");
		GET_A_LIFE = gen("get_a_life");
		BLOODBATH = gen("bloodbath");
		KILL_THE_SUN = gen("kill_the_sun");
		INTO_ORBIT = gen("into_orbit");
		ROCK_BOTTOM = gen("rock_bottom");
		PRETTY_IN_PINK = gen("pretty_in_pink");
		WATCH_YOUR_STEP = gen("watch_your_step");
		MARATHON_MEDALIST = gen("marathon_medalist");
		TOPPED_OFF = gen("topped_off");
		YOU_CAN_DO_IT = gen("you_can_do_it");
		MATCHING_ATTIRE = gen("matching_attire");
		THROWING_LINES = gen("throwing_lines");
		SICK_THROW = gen("sick_throw");
		HELIOPHOBIA = gen("heliophobia");
		QUIET_NEIGHBORHOOD = gen("quiet_neighborhood");
	}

	// Calling this loads the class and runs the static initializer above.
	public static void init()
	{
	}

	/**
	 * Each call constructs a new Achievement, so calling gen("timber") again yields an object
	 * distinct from TIMBER rather than the shared constant.
	 */
	public static Achievement gen(String id)
	{
		return new Achievement(InfoTC.id(id));
	}
}
