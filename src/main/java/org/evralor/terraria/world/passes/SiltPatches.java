/*
 * Places large silt blobs in caverns outside the jungle. A 1-in-10 roll picks one random position.
 * If the biome and layer fit, a 64-block vein replaces stone only, after the silt state has been
 * passed through the curse conversion for that spot.
 */
package org.evralor.terraria.world.passes;

import com.zeitheron.hammercore.world.gen.WorldGenMinableHC;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;

@GenPass(name = "silt_patches", priority = 99.9F)
public class SiltPatches
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		if(data.rand.nextInt(10) == 0)
		{
			BlockPos pos = data.randomPopulationPos();
			WorldBiomeType biomeType = data.getBiomeType(pos);
			// Jungle positions are excluded first, and only the caverns layer qualifies.
			if(biomeType != BiomeTypesTC.JUNGLE)
				if(data.getLayer(pos) == EnumLayer.CAVERNS)
					new WorldGenMinableHC(data.cursify(pos, BlocksTC.SILT.func_176223_P()), 64, state -> state.func_177230_c() == BlocksTC.STONE).func_180709_b(data.world, data.rand, pos);
		}
	}
}
