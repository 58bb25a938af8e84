/*
 * Builds, once and on first request, the branding lines listing game, mod, asset and Forge
 * versions, any sided extras and the addon counts.
 */
package org.evralor.terraria.client.gui;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeVersion;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.mod.ITerrariaMod;

public class TCBranding
{
	private static List<String> brandings;
	
	public static void computeBrandings()
	{
		brandings = new ArrayList<String>();
		brandings.add(Loader.instance().getMCVersionString());
		brandings.add("TerrariaCraft 12.6.2");
		brandings.add("TerrariaCraft Assets " + InfoTC.getAssetBranch());
		brandings.add("MC Forge " + ForgeVersion.getVersion());
		
		if(FMLCommonHandler.instance().getSidedDelegate() != null) brandings.addAll(FMLCommonHandler.instance().getSidedDelegate().getAdditionalBrandingInformation());
		
		// Addons are mods whose instance implements ITerrariaMod; the first count spans all loaded
		// mods, the second only active ones.
		int tModCount = (int) Loader.instance().getModList().stream().filter(mc -> mc.getMod() instanceof ITerrariaMod).count();
		int aModCount = (int) Loader.instance().getActiveModList().stream().filter(mc -> mc.getMod() instanceof ITerrariaMod).count();
		// The plural suffix is dropped only for a count of 1: 1 gives "1 addon", while 0 or 2 give
		// "addons".
		brandings.add(String.format("%d addon%s loaded, %d addon%s active", tModCount, tModCount != 1 ? "s" : "", aModCount, aModCount != 1 ? "s" : ""));
		// Reversed so the addon line comes first and the game version last.
		brandings = Lists.reverse(brandings);
	}
	
	public static List<String> getBrandings()
	{
		if(TCBranding.brandings == null) computeBrandings();
		return TCBranding.brandings;
	}
}
