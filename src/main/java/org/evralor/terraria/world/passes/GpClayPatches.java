/*
 * In about one cube in seven, grows a clay vein at a random population position unless the biome
 * type there is jungle.
 */
package org.evralor.terraria.world.passes;

import com.zeitheron.hammercore.world.gen.WorldGenMinableHC;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;

@GenPass(name = "clay_patches", priority = 99.9f)
public class GpClayPatches
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		if(data.rand.nextInt(7) == 0)
		{
			BlockPos xz = data.randomPopulationPos();
			
			if(data.getBiomeType(xz) != BiomeTypesTC.JUNGLE) // skip jungles
			{
				// The vein is sized 64 and only overwrites DIRT blocks. The clay state first
				// passes through data.cursify at the centre position, so the placed state can
				// depend on that spot.
				new WorldGenMinableHC(
						data.cursify(xz, BlocksTC.CLAY.func_176223_P()),
						64,
						s -> s.func_177230_c() == BlocksTC.DIRT
				).func_180709_b(data.world, data.rand, xz);
			}
		}
	}
}
