/*
 * A Forge mod with id gems, required after terraria, implementing ITerrariaMod with no members.
 */
package example.gems;

import net.minecraftforge.fml.common.Mod;

import org.evralor.terraria.api.mod.ITerrariaMod;

@Mod(modid = "gems", name = "Gems", version = "1.0", dependencies = "required-after:terraria")
public class GemsAddon
		implements ITerrariaMod
{
}
