package org.evralor.terraria.utils.server;

import java.util.HashMap;
import java.util.Map;

/**
 * Defaults written into server.properties for keys the file does not have yet, so a fresh
 * dedicated server makes Terraria worlds.
 */
public class ServerPropertiesOverrides
{
	public static final Map<String, String> serverPropertiesDefaultOverrides = new HashMap<>();
	
	static
	{
		// Only a missing key is filled in; a level-type already in the file stays.
		serverPropertiesDefaultOverrides.put("level-type", "terraria");
	}
}
