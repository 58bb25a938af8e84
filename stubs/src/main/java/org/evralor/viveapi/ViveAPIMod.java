// Stand-in for the viveapi mod's mod class (other mod by this mod's maker; written from this mod's calls only): the mod, so that it counts as loaded; its API is VivecraftAPI.
package org.evralor.viveapi;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = "viveapi", name = "Vivecraft API", version = "1.0.0")
public class ViveAPIMod
{
}
