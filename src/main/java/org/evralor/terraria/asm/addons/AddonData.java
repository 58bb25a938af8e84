/*
 * Keeps two static indexes of accepted scripts: per mod by path, and per type adapter as a list.
 * register files a script into both, creating the inner map or list on first use with AS_C or
 * SBAT_C. A repeated mod and path replaces the map entry but is appended to the list again.
 */
package org.evralor.terraria.asm.addons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.evralor.terraria.api.mod.ITerrariaMod;

class AddonData
{
	static final Map<ITerrariaMod, Map<String, AddonScript>> ALL_SCRIPTS = new HashMap<>();
	static final Map<ScriptTypeAdapter<?>, List<AddonScript>> SCRIPTS_BY_ANNOTATED_TYPE = new HashMap<>();
	
	static final Function<ITerrariaMod, Map<String, AddonScript>> AS_C = m -> new HashMap<>();
	static final Function<ScriptTypeAdapter<?>, List<AddonScript>> SBAT_C = m -> new ArrayList<>();
	
	static void register(AddonScript script)
	{
		ALL_SCRIPTS.computeIfAbsent(script.getMod(), AS_C).put(script.getPath(), script);
		ScriptTypeAdapter<?> adapter = script.getAdapter();
		SCRIPTS_BY_ANNOTATED_TYPE.computeIfAbsent(adapter, SBAT_C).add(script);
	}
}
