// Stand-in for Forge 1.12.2's net.minecraftforge.common.ForgeModContainer (host class; only what the mod calls).
package net.minecraftforge.common;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Loader;

public class ForgeModContainer
{
	public static boolean alwaysSetupTerrainOffThread = false;
	public static boolean selectiveResourceReloadEnabled = false;

	private static Configuration config;

	/**
	 * Builds and loads forge.cfg lazily on first call, whereas Forge creates it in the mod
	 * container's constructor and syncs many more keys.
	 */
	public static Configuration getConfig()
	{
		if(config == null)
		{
			config = new Configuration(new File(Loader.instance().getConfigDir(), "forge.cfg"));
			syncConfig(true);
		}
		return config;
	}

	private static void syncConfig(boolean load)
	{
		Configuration cfg = getConfig();
		if(load)
			cfg.load();
		alwaysSetupTerrainOffThread = cfg.get(Configuration.CATEGORY_CLIENT, "alwaysSetupTerrainOffThread", false).getBoolean(false);
		selectiveResourceReloadEnabled = cfg.get(Configuration.CATEGORY_CLIENT, "selectiveResourceReloadEnabled", false).getBoolean(false);
		if(cfg.hasChanged())
			cfg.save();
	}
}
