/*
 * Gathers shared constants: a replacement max-health attribute, the game directory, a sound
 * provider, a feet-to-metres factor and stack-size limits.
 */
package org.evralor.terraria.api.core;

import java.io.File;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

import org.evralor.terraria.utils.forge.SoundProvider;

public class TerrariaCraftAPI
{
	/**
	 * Ranges from 0 to Float.MAX_VALUE with a default of 20, carries a description and is marked
	 * to be watched, which syncs it to clients.
	 */
	public static final IAttribute MAX_HEALTH = new RangedAttribute(null, "generic.maxHealth", 20.0D, 0.0D, Float.MAX_VALUE).func_111117_a("Max Health [Modified by TerrariaCraft]").func_111112_a(true);
	public static final File GAME_DIR = new File(".");
	public static final SoundProvider SOUNDS = new SoundProvider();
	public static final float FOOT_TO_METERS = 0.3048F;
	public static final int COMMON_MAX_STACK = 9999;
	public static final int COIN_MAX_STACK = 100;
	/**
	 * Every category except coins uses the common 9999 limit, so changing COMMON_MAX_STACK changes
	 * all of them.
	 */
	public static final int POTION_MAX_STACK = COMMON_MAX_STACK;
	public static final int CONSUMABLES_MAX_STACK = COMMON_MAX_STACK;
	public static final int BLOCKS_MAX_STACK = COMMON_MAX_STACK;
	public static final int AMMUNITION_MAX_STACK = COMMON_MAX_STACK;
	public static final int MATERIALS_MAX_STACK = COMMON_MAX_STACK;
}
