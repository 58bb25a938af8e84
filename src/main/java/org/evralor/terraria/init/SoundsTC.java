/*
 * Declares sound events as public constants and registers all of them when the class is first
 * initialized. Each constant is built by make, which pairs the fixed "terraria" string with a
 * slash-separated path such as "items/1". The static block sits after every field; it reflects
 * over the class's own fields and passes each SoundObject to SimpleRegistration.registerSound,
 * logging each name at debug level. Invoking any static method, including the empty init, forces
 * that initialization.
 */
package org.evralor.terraria.init;

import com.zeitheron.hammercore.internal.SimpleRegistration;
import com.zeitheron.hammercore.utils.SoundObject;

import java.lang.reflect.Field;

import org.evralor.terraria.TerrariaCraft;

public class SoundsTC
{
	public static final SoundObject CHAT = make("chat");
	public static final SoundObject ACHIEVEMENT_COMPLETE = make("achievement_complete");
	public static final SoundObject DOOR_OPEN = make("door_open");
	public static final SoundObject DOOR_CLOSE = make("door_close");

	/**
	 * Constant names repeat the path: ITEMS_3_DRINK holds "items/3", and ITEMS_12 holds "items/12"
	 * with no label, so search by the path string, not the label.
	 */
	public static final SoundObject ITEMS_1_SWING = make("items/1");
	public static final SoundObject ITEMS_2_EAT = make("items/2");
	public static final SoundObject ITEMS_3_DRINK = make("items/3");
	public static final SoundObject ITEMS_4_CRYSTAL_USE = make("items/4");
	public static final SoundObject ITEMS_5_SHOOT = make("items/5");
	public static final SoundObject ITEMS_11_GUN_SHOOT = make("items/11");
	public static final SoundObject ITEMS_12 = make("items/12");
	public static final SoundObject ITEMS_13 = make("items/13");
	public static final SoundObject ITEMS_14_EXPLOSION = make("items/14");
	public static final SoundObject ITEMS_17_SHOOT = make("items/17");
	public static final SoundObject ITEMS_36_BOOMSTICK_SHOOT = make("items/36");
	public static final SoundObject ITEMS_37_REFORGING = make("items/37");
	public static final SoundObject ITEMS_41_REVOLVER_SHOOT = make("items/41");
	public static final SoundObject ITEMS_51_SNOWBALL_BREAK = make("items/51");
	public static final SoundObject ITEMS_59_PIGGY_BANK = make("items/59");
	public static final SoundObject ITEMS_157_SPACE_GUN_SHOOT = make("items/157");
	public static final SoundObject ITEMS_HOLY_HAND_GRENADE = make("items/holy_hand_grenade");
	public static final SoundObject ITEMS_ARCHILLES_PRECISE = make("items/archilles_precise");
	public static final SoundObject ITEMS_ARCHILLES_SPREAD = make("items/archilles_spread");

	public static final SoundObject ENTITY_14_BIRD = make("entity/14");
	public static final SoundObject ENTITY_15_MOUSE = make("entity/15");
	public static final SoundObject ENTITY_16_BIRD = make("entity/16");
	public static final SoundObject ENTITY_17_BIRD = make("entity/17");
	public static final SoundObject ENTITY_18_BIRD = make("entity/18");
	public static final SoundObject ENTITY_19_BIRD = make("entity/19");

	public static final SoundObject ENTITY_110_OWL = make("entity/110");
	public static final SoundObject ENTITY_111_OWL = make("entity/111");
	public static final SoundObject ENTITY_112_OWL = make("entity/112");
	public static final SoundObject ENTITY_113_OWL = make("entity/113");
	public static final SoundObject ENTITY_114_OWL = make("entity/114");

	public static final SoundObject ZOMBIE_21_BLOOD_ZOMBIE = make("zombie/21");
	public static final SoundObject ZOMBIE_125_QUEEN_BEE = make("zombie/125");

	public static final SoundObject MINION_SUMMON = make("minion_summon");

	public static final SoundObject WHOOPIE_CUSHION = make("whoopie_cushion");

	public static final SoundObject COIN_SOUND = make("coin_sound");

	public static final SoundObject COINS = make("coins");

	public static final SoundObject MAX_MANA = make("max_mana");

	public static final SoundObject STAR_FALL = make("star_fall");

	/**
	 * The constant name and the path differ: MAGIC_TOOL_1 holds "magic_tool_t1".
	 */
	public static final SoundObject MAGIC_TOOL_1 = make("magic_tool_t1");

	public static final SoundObject MAGIC_TOOL_2 = make("magic_tool_t2");

	public static final SoundObject DIG = make("dig");

	public static final SoundObject GRASS = make("grass");

	public static final SoundObject GRAB = make("grab");

	public static final SoundObject CRYSTAL_DESTROY = make("crystal_destroy");

	public static final SoundObject MECH = make("mech");

	public static final SoundObject MENU_OPEN = make("menu_open");

	public static final SoundObject MENU_TICK = make("menu_tick");

	public static final SoundObject MENU_CLOSE = make("menu_close");

	public static final SoundObject TINK = make("tink");

	public static final SoundObject DOUBLE_JUMP = make("double_jump");

	public static final SoundObject TELEPORT = make("teleport");

	public static final SoundObject DART_TRAP_ACTIVATE = make("dart_trap_activate");

	public static final SoundObject HEALTH_CRYSTAL = make("health_crystal");

	public static final SoundObject DROWN = make("drown");

	public static final SoundObject ROAR_0 = make("roar_0");

	public static final SoundObject RUN = make("run");
	public static final SoundObject PLAYER_DEATH = make("player_death");
	public static final SoundObject PLAYER_HIT = make("player_hit");

	/**
	 * The spellings differ here: SNOW_HIT holds "snowhit" and ICE_HIT holds "icehit".
	 */
	public static final SoundObject SNOW_HIT = make("snowhit");
	public static final SoundObject ICE_HIT = make("icehit");
	public static final SoundObject SHATTER = make("shatter");

	public static final SoundObject WING = make("wing");

	public static final SoundObject GNOME = make("gnome");

	public static final SoundObject SPLASH_WATER = make("splash_water");
	public static final SoundObject SPLASH_LAVA = make("splash_lava");
	public static final SoundObject SPLASH_HONEY = make("splash_honey");
	public static final SoundObject SPLASH_0 = make("splash_0");
	public static final SoundObject SPLASH_1 = make("splash_1");
	public static final SoundObject SPLASH_2 = make("splash_2");
	public static final SoundObject SPLASH_3 = make("splash_3");
	public static final SoundObject SPLASH_4 = make("splash_4");
	public static final SoundObject SPLASH_5 = make("splash_5");

	public static final SoundObject DEATH_1 = make("death/1");
	public static final SoundObject DEATH_2 = make("death/2");
	public static final SoundObject DEATH_3 = make("death/3");
	public static final SoundObject DEATH_4 = make("death/4");
	public static final SoundObject DEATH_5 = make("death/5");
	public static final SoundObject DEATH_6 = make("death/6");
	public static final SoundObject DEATH_21 = make("death/21");
	public static final SoundObject DEATH_22 = make("death/22");
	public static final SoundObject DEATH_66 = make("death/66");

	public static final SoundObject HIT_1 = make("hit/1");
	public static final SoundObject HIT_18 = make("hit/18");
	public static final SoundObject HIT_19 = make("hit/19");

	public static final SoundObject FLUIDS_HONEY_LAVA = make("fluids/honey_lava");
	public static final SoundObject FLUIDS_HONEY_WATER = make("fluids/honey_water");
	public static final SoundObject FLUIDS_WATER_LAVA = make("fluids/water_lava");

	public static final SoundObject AMBIENT_0 = make("ambient/0");
	public static final SoundObject AMBIENT_14 = make("ambient/14");

	// Registers every SoundObject field declared above
	static
	{
		// This block runs after every field initializer above it, so each read sees a built
		// object. A SoundObject field declared below the block would still be null when read.
		// getDeclaredFields returns fields in no guaranteed order, so registration order need not
		// follow declaration order.
		Field[] fs = SoundsTC.class.getDeclaredFields();
		for(Field f : fs) if(SoundObject.class.isAssignableFrom(f.getType()))
		{
			try
			{
				f.setAccessible(true);
				// A null receiver works because every field here is static. setAccessible lets the
				// same read succeed for a non-public field.
				SoundObject so = (SoundObject) f.get(null);
				SimpleRegistration.registerSound(so);
				TerrariaCraft.LOG.debug("Registered sound " + so.name);
			} catch(Throwable err)
			{
				// The catch is inside the loop, so a failure on one field prints its trace and the
				// loop moves on to register the rest. No exception escapes the static initializer.
				err.printStackTrace();
			}
		}
	}

	/**
	 * A class initializes once, so later calls do nothing. The first call, or the first read of
	 * any constant above, triggers the one-time registration.
	 */
	public static void init()
	{
	}

	/**
	 * Every constant passes through here, so all of them share the "terraria" first argument. The
	 * id is passed on unchanged, slashes included.
	 */
	private static SoundObject make(String id)
	{
		return new SoundObject("terraria", id);
	}
}
