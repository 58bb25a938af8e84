/*
 * With a one-in-75 chance per cube, picks a random position and drops it if it is beach or ocean.
 * Otherwise it snaps the position to the surface height, and when that surface point lies inside
 * this cube and its biome type is forest, it builds an enchanted sword shrine below it.
 */
package org.evralor.terraria.world.passes;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;
import org.evralor.terraria.world.struct.StEnchantedSwordShrine;

@GenPass(name = "enchanted_sword_shrines", priority = 99f)
public class GpEnchantedSwordShrines
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		if(data.rand.nextInt(75) == 0)
		{
			BlockPos pos = data.randomPopulationPos();
			if(data.isBeachOrOceanAt(pos))
				return;
			// Only Y changes, moving the position to getSurfaceY with its true flag.
			pos = pos.func_177982_a(0, data.getSurfaceY(pos.func_177958_n(), pos.func_177952_p(), true) - pos.func_177956_o(), 0);
			if(data.pos.containsBlock(pos))
			{
				WorldBiomeType bt = data.getBiomeType(pos);
				
				// The shrine goes 20 to 49 blocks under the surface, and the third setContext
				// argument is true one time in three. The depth is rolled before that flag.
				if(bt == BiomeTypesTC.FOREST)
					StEnchantedSwordShrine.INSTANCE
							.setContext(data.world, pos.func_177979_c(20 + data.rand.nextInt(30)), data.rand.nextInt(3) == 0)
							.generate();
			}
		}
	}
}
