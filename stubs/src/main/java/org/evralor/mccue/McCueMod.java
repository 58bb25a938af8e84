// Stand-in for the mccue mod's mod class (other mod by this mod's maker; written from this mod's calls only): the mod, so that it counts as loaded; a mod using it as a library drives the lighting.
package org.evralor.mccue;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = "mccue", name = "McCUE", version = "12.4.10")
public class McCueMod
{
}
