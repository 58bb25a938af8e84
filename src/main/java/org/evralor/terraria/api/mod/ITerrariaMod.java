package org.evralor.terraria.api.mod;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

/**
 * Implemented by the @Mod class of an add-on of this mod; such a mod always loads after it and
 * its add-on scripts are gathered.
 */
public interface ITerrariaMod
{
	/**
	 * The container Forge loaded this mod in.
	 */
	default ModContainer getMod()
	{
		// Scans the active mods by instance identity on every call; gives null when this object is
		// not a loaded mod instance.
		for(ModContainer mc : Loader.instance().getActiveModList())
			if(mc.getMod() == this)
				return mc;
		return null;
	}
}
