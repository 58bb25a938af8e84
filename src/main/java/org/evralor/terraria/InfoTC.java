/*
 * Holds the mod's identity constants and Forge dependency string, with helpers that build
 * ResourceLocations in the mod's namespace. The asset branch is chosen once, on first read, from
 * whether the version contains @VERSION. With the version shown it does not, so the branch is
 * 12.6-1.
 */
package org.evralor.terraria;

import net.minecraft.util.ResourceLocation;

public interface InfoTC
{
	String MOD_ID = "terraria";
	String MOD_NAME = "TerrariaCraft";
	String MOD_VERSION = "12.6.2";
	
	static String getVersion()
	{
		return MOD_VERSION;
	}
	
	/**
	 * Entries are separated by semicolons; required-after entries must be present and load
	 * earlier, while after entries only set the load order when present.
	 */
	String MOD_DEPENDENCIES =
			"required-after:forge@[14.23.5.2847,);" +
					"required-after:hammercore@[12.2.50,);" +
					"required-after:musiclayer@[12.2.22,12.3);" +
					"required-after:cubicchunks@[0.0.1208.0,);" +
					"required-after:hammeranims@[12.2.25.1,);" +
					"after:mccue@[12.4.10,);" +
					"after:lux@[12.6.33,)"
	;
	
	static String getAssetBranch()
	{
		return InfoTCReplaceHolder.ASSET_BRANCH;
	}
	
	static boolean isDevEnv()
	{
		return MOD_VERSION.contains("@VERSION");
	}
	
	class InfoTCReplaceHolder
	{
		private static final String ASSET_BRANCH = isDevEnv() ? "dev" : "12.6-1";
	}
	
	static ResourceLocation id(String path)
	{
		return new ResourceLocation(MOD_ID, path);
	}
	
	/**
	 * Prefixes textures/, so tx("gui/inv.png") gives terraria:textures/gui/inv.png.
	 */
	static ResourceLocation tx(String path)
	{
		return id("textures/" + path);
	}
	
	interface NbtConst
	{
		String TOOL_HARVEST_CD = "TCBlockHarvestCD";
		String TOOL_PLAY_SOUND = "TCPlayBlockHitSound";
	}
}
