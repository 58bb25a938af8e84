/*
 * In about one cube in 1536, hands a random population position and an ImprovedRandom wrapping
 * data.rand to GranitePopulator.generateBiome, with false as the last argument.
 */
package org.evralor.terraria.world.passes;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;
import org.evralor.terraria.world.caverns.GranitePopulator;

@GenPass(name = "mushroom_caves", priority = 100f)
public class GpGlowingMushroomCaves
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		// Only cubes whose bottom lies above maxMagmaY and at least 64 blocks under the caverns
		// layer's maxY qualify. For example, with maxY 200, cube bottoms up to 136 pass.
		if(data.rand.nextInt(1536) == 0 && data.cube.getY() * 16 <= data.worldSize.getLayerSpread(EnumLayer.CAVERNS).maxY.intValue() - 64 && data.cube.getY() * 16 > data.maxMagmaY)
		{
			BlockPos p = data.randomPopulationPos();
			GranitePopulator.generateBiome(new ImprovedRandom(data.rand), data.world, p, false);
		}
	}
}
