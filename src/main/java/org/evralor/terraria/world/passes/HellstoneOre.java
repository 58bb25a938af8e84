/*
 * Places at most one hellstone vein per cube near the hell boundary. Up to three candidate
 * positions are tried. Each must fall within a band shaped by the column's hell start and layered
 * ceiling and floor noise. The first position that passes seeds an 18-block vein that replaces
 * only ash, and the loop ends.
 */
package org.evralor.terraria.world.passes;

import com.zeitheron.hammercore.world.gen.WorldGenMinableHC;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;

@GenPass(name = "hellstone", priority = 50F)
public class HellstoneOre
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		// Only cubes whose lowest block is below the pass's flat hell start are considered.
		if(data.pos.getMinBlockY() < data.hellStart)
		{
			// Zero to three attempts; a roll of 0 skips the cube.
			int veins = data.rand.nextInt(4);
			for(int i = 0; i < veins; ++i)
			{
				BlockPos f = data.randomPopulationPos();
				
				int xf = f.func_177958_n();
				int yf = f.func_177956_o();
				int zf = f.func_177952_p();
				
				// Per-column hell start; the candidate must be no more than 32 above it, e.g.
				// start -200 allows yf up to -168.
				double elevatedHellStart = data.getHellStart(xf, zf);
				if(yf <= elevatedHellStart + 32)
				{
					// Coarse ceiling noise, sampled at one-eighth scale, shifts the boundary by
					// the noise value times 10/32.
					double fuzzedHellStart = elevatedHellStart + data.generator.hellCeilingNoise.getValue(xf / 8F, zf / 8F) / 32 * 10D;
					// Full-resolution ceiling noise adds further jitter, and the candidate must
					// also sit more than 12 below the shifted boundary.
					if(yf <= fuzzedHellStart + data.generator.hellCeilingNoise.getValue(xf, zf) / 4D
							&& yf < fuzzedHellStart - 12)
					{
						// Floor noise at one-sixteenth scale is quartered and then scaled by its
						// own square root, which bends its spread before ceiling noise is added.
						double floorNoise = data.generator.hellFloorNoise.getValue(xf / 16F, zf / 16F) / 4;
						floorNoise *= Math.sqrt(floorNoise);
						floorNoise += data.generator.hellCeilingNoise.getValue(xf / 16F, zf / 16F) / 10D;
						// The vein must lie at least about 68 below the shifted boundary, raised
						// or lowered by four times the floor noise.
						if(yf <= fuzzedHellStart - 68 + floorNoise * 4)
						{
							new WorldGenMinableHC(BlocksTC.HELLSTONE_ORE.getWorldgenState(), 18, state -> state.func_177230_c() == BlocksTC.ASH).func_180709_b(data.world, data.rand, f);
							// Ending here limits each cube to one vein even when later attempts
							// would also pass.
							break;
						}
					}
				}
			}
		}
	}
}
