/*
 * Rarely grows a shroom patch, not granite, inside forest-biome cubes of a depth band in the
 * caverns layer. One seeded roll gates the attempt. A random population position then has its
 * biome checked, and ShroomPatchPopulator builds the patch with a wrapper around the pass's
 * random.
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

@GenPass(name = "granite_caves", priority = 100F)
public class GraniteCaves
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		// A 1-in-1536 roll, then the cube's Y index times 16 must lie at least 64 below the
		// caverns maxY and above maxMagmaY; with caverns maxY 0, cube Y must be -4 or lower.
		if(data.rand.nextInt(1536) == 0 && data.cube.getY() * 16 <= data.worldSize.getLayerSpread(EnumLayer.CAVERNS).maxY - 64 && data.cube.getY() * 16 > data.maxMagmaY)
		{
			BlockPos p = data.randomPopulationPos();
			if(data.getBiomeType(p) == BiomeTypesTC.FOREST)
				ShroomPatchPopulator.generateBiome(new ImprovedRandom(data.rand), data.world, p, false);
		}
	}
}
