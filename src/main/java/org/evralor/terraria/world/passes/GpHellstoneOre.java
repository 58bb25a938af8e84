/*
 * Places at most one hellstone vein in cubes that reach below hellStart. Each of up to three
 * candidate positions runs through a chain of noise-shaped height limits around the local hell
 * ceiling. The first candidate that survives gets an 18-block vein that replaces only ASH.
 */
package org.evralor.terraria.world.passes;

import com.zeitheron.hammercore.world.gen.WorldGenMinableHC;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;

@GenPass(name = "hellstone", priority = 50f)
public class GpHellstoneOre
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		if(data.pos.getMinBlockY() < data.hellStart)
		{
			// nextInt(4) gives zero to three attempts, so some cubes get none.
			int veins = data.rand.nextInt(4);
			for(int i = 0; i < veins; ++i)
			{
				BlockPos f = data.randomPopulationPos();
				
				int xf = f.func_177958_n();
				int yf = f.func_177956_o();
				int zf = f.func_177952_p();
				
				double elevatedHellStart = data.getHellStart(xf, zf);
				
				// Rejects candidates more than 32 above getHellStart before any noise is sampled.
				if(yf > elevatedHellStart + 32)
					continue;
				
				double fuzzedHellStart = elevatedHellStart +
						data.generator.hellCeilingNoise.getValue(xf / 8F, zf / 8F) /
								32D *
								10D;
				
				// The ceiling is offset by coarse noise at 1/8 scale times 10/32. A candidate must
				// lie at least 12 under that ceiling and also under the ceiling plus a quarter of
				// the fine noise.
				if(yf > fuzzedHellStart + data.generator.hellCeilingNoise.getValue(xf, zf) / 4D ||
						yf >= fuzzedHellStart - 12
				)
					continue;
				
				double floorNoise = data.generator.hellFloorNoise.getValue(xf / 16F, zf / 16F) / 4D;
				floorNoise *= Math.sqrt(floorNoise);
				floorNoise += data.generator.hellCeilingNoise.getValue(xf / 16F, zf / 16F) / 10D;
				
				// Floor noise is the coarse floor noise over 4 raised to the power 1.5, plus
				// ceiling noise at 1/16 scale over 10. For example, with a fuzzed start of 100 and
				// floorNoise 2, candidates above Y 40 are skipped.
				if(yf > fuzzedHellStart - 68 + floorNoise * 4)
					continue;
				
				new WorldGenMinableHC(
						BlocksTC.HELLSTONE_ORE.getWorldgenState(),
						18,
						s -> s.func_177230_c() == BlocksTC.ASH
				)
						.func_180709_b(data.world, data.rand, f);
				// Stops after the first placed vein.
				break;
			}
		}
	}
}
