/*
 * In about one cube in 1536, passes a random population position to
 * ShroomPatchPopulator.generateBiome, but only when that position's biome type is forest.
 */
package org.evralor.terraria.world.passes;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;
import org.evralor.terraria.world.caverns.ShroomPatchPopulator;

@GenPass(name = "granite_caves", priority = 100f)
public class GpGraniteCaves
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		// The cube bottom must be above maxMagmaY and no higher than the caverns maxY minus 64.
		// The roll is drawn first, so the random stream advances even when the height check fails.
		if(data.rand.nextInt(1536) == 0 && data.cube.getY() * 16 <= data.worldSize.getLayerSpread(EnumLayer.CAVERNS).maxY.intValue() - 64 && data.cube.getY() * 16 > data.maxMagmaY)
		{
			BlockPos p = data.randomPopulationPos();
			// The biome is read at the chosen position rather than for the whole cube, so a cube
			// that is partly forest succeeds only when the pick lands in forest.
			if(data.getBiomeType(p) == BiomeTypesTC.FOREST)
				ShroomPatchPopulator.generateBiome(new ImprovedRandom(data.rand), data.world, p, false);
		}
	}
}
