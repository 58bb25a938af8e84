/*
 * In every other cube whose bottom lies more than 64 blocks above the hell start, grows one dirt
 * vein through stone.
 */
package org.evralor.terraria.world.passes;

import com.zeitheron.hammercore.world.gen.WorldGenMinableHC;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;

@GenPass(name = "dirt_patches", priority = 99.9f)
public class GpDirtPatches
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		// The random roll comes first, so data.rand advances even in cubes that the height test
		// rejects.
		if(data.rand.nextInt(2) == 0 && data.cube.getY() * 16 > data.hellStart + 64)
		{
			BlockPos randPos = data.pos.randomPopulationPos(data.rand);
			// Vein size is 24 plus nextInt(24), that is 24 to 47, and only STONE blocks are
			// replaced.
			new WorldGenMinableHC(
					BlocksTC.DIRT.func_176223_P(),
					24 + data.rand.nextInt(24),
					s -> s.func_177230_c() == BlocksTC.STONE
			)
					.func_180709_b(data.world, data.rand, randPos);
		}
	}
}
