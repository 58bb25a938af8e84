// Stand-in for the library class com.zeitheron.hammercore.utils.CommonMessages (only what the mod uses).
package com.zeitheron.hammercore.utils;

import java.io.File;
import java.net.URL;
import java.security.CodeSource;

import org.apache.logging.log4j.Logger;

public class CommonMessages
{
	/**
	 * Logs where to get the mod when its classes were not loaded from a jar that carries the mod's name
	 * (a repackaged copy). A development run from class folders prints nothing.
	 */
	public static void printMessageOnIllegalRedistribution(Class<?> modClass, Logger log, String modName, String url)
	{
		String file = null;
		try
		{
			CodeSource cs = modClass.getProtectionDomain().getCodeSource();
			URL loc = cs != null ? cs.getLocation() : null;
			if(loc != null)
				file = new File(loc.toURI()).getName();
		} catch(Exception ignored)
		{
		}
		if(file == null || !file.toLowerCase().endsWith(".jar"))
			return;
		String simple = modName.replaceAll("[^A-Za-z0-9]", "").toLowerCase();
		if(!file.replaceAll("[^A-Za-z0-9]", "").toLowerCase().contains(simple))
		{
			log.warn("*****************************");
			log.warn("{} was loaded from \"{}\", which looks like a repackaged copy.", modName, file);
			log.warn("Please download {} only from {}", modName, url);
			log.warn("*****************************");
		}
	}
}
