/*
 * Keeps the mod's settings in static fields read elsewhere: the field defaults stand until reload
 * reads the file, toggleGore flips and saves one setting, and torchFlash derives a light flicker
 * from another.
 */
package org.evralor.terraria.common.config;

import java.io.File;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.config.Configuration;

/**
 * The mod's settings, read from ModConfigs.cfg into static fields in construct.
 */
public class TerrariaConfigs
{
	/**
	 * Null until reload runs, so toggleGore only changes the field in memory before then.
	 */
	private static Configuration cfg;

	public static boolean enableGore = true;
	public static boolean targetCreative = false;
	public static boolean disableSprint = true;
	public static boolean glowingParticles = true;
	public static boolean musicMemoryCaching = false;
	public static boolean damageIndicator = true;
	public static boolean torchFlashing = true;
	public static boolean registerAuthorContent = false;
	public static int waterSplashDetailLevel = 8;

	public static void reload(File file)
	{
		// Each getter gets the field's current value as default, so a missing entry is written
		// with it and an existing entry overrides it.
		cfg = new Configuration(file);
		cfg.load();

		enableGore = cfg.getBoolean("enableGore", "client", enableGore, "Should TerrariaCraft spawn gore particles upon killing entities?");
		glowingParticles = cfg.getBoolean("glowingParticles", "client", glowingParticles, "Should particles emit colored light?");
		musicMemoryCaching = cfg.getBoolean("musicMemoryCaching", "client", musicMemoryCaching, "Keep decoded music in memory instead of re-reading it from disk.");
		damageIndicator = cfg.getBoolean("damageIndicator", "client", damageIndicator, "Show damage numbers above hurt entities?");
		torchFlashing = cfg.getBoolean("torchFlashing", "client", torchFlashing, "Should torches and campfires flicker?");
		// Values outside 1 to 32 are clamped into that range.
		waterSplashDetailLevel = cfg.getInt("waterSplashDetailLevel", "client", waterSplashDetailLevel, 1, 32, "Detail of the water splash simulation.");

		targetCreative = cfg.getBoolean("targetCreative", "gameplay", targetCreative, "Should enemies target players in creative and spectator mode?");
		disableSprint = cfg.getBoolean("disableSprint", "gameplay", disableSprint, "Remove the sprinting speed boost?");
		registerAuthorContent = cfg.getBoolean("registerAuthorContent", "gameplay", registerAuthorContent, "Register the author's personal content?");

		// Saves only when loading added or changed entries, so an unchanged file is not rewritten.
		if(cfg.hasChanged())
			cfg.save();
	}

	public static void toggleGore()
	{
		enableGore = !enableGore;
		if(cfg != null)
		{
			cfg.get("client", "enableGore", true).set(Boolean.toString(enableGore));
			cfg.save();
		}
	}

	/**
	 * Light radius multiplier of a flickering light at pos: around 1, varying with time and
	 * differently at each position; exactly 1 with flickering off.
	 */
	public static float torchFlash(BlockPos pos)
	{
		if(!torchFlashing)
			return 1F;
		// Time advances about 6.7 per second, and the position adds an offset from -999 to 999,
		// since the remainder keeps the sign of the packed position.
		double t = System.currentTimeMillis() / 150D + (pos.func_177986_g() % 1000L);
		// Two waves of amplitude 0.04 and 0.03 keep the result between 0.93 and 1.07; at t = 0 it
		// is 1 + 0.03 * sin(1.7), about 1.03.
		return 1F + (float) (Math.sin(t) * 0.04 + Math.sin(t * 2.3 + 1.7) * 0.03);
	}
}
