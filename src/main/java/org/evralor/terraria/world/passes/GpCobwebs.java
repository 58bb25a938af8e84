/*
 * Scatters cobweb clusters in cave air in cubes well below the underground start. Each of four
 * attempts picks an empty position above the magma limit and walks it up or down along the cave to
 * its end. If that end lies more than 32 blocks under the surface, a cobweb blob is grown there.
 */
package org.evralor.terraria.world.passes;

import com.zeitheron.hammercore.world.gen.WorldGenMinableHC;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;

@GenPass(name = "cobwebs", priority = 5f)
public class GpCobwebs
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		// The cube's bottom Y (cube Y times 16) must sit more than 16 blocks below
		// undergroundStart.
		if(data.cube.getY() * 16 < data.undergroundStart - 16)
		{
			for(int i = 0; i < 4; ++i)
			{
				
				BlockPos randPos = data.randomPopulationPos();
				
				if(data.world.func_180495_p(randPos).func_177230_c() == Blocks.field_150350_a && randPos.func_177956_o() > data.maxMagmaY)
				{
					int N = data.rand.nextBoolean() ? 1 : -1;
					int steps = 64;
					// The walk makes at most 64 moves. steps ends above 0 only when a non-cave
					// block stopped the walk: after 5 moves steps is 58, while a walk of 63 or
					// more moves leaves it at 0 or -1.
					while(steps-- > 0 && data.isAnyCaveAt(randPos.func_177958_n(), randPos.func_177956_o() + N, randPos.func_177952_p()))
					{
						randPos = randPos.func_177981_b(N);
					}
					
					if(steps > 0)
					{
						if(!data.isAnyCaveAt(randPos.func_177958_n(), randPos.func_177956_o() + N, randPos.func_177952_p()))
						{
							if(randPos.func_177956_o() < data.getSurfaceY(randPos.func_177958_n(), randPos.func_177952_p()) - 32)
							{
								// Blob size is 14 to 29, and the blob may only fill air or
								// existing cobweb.
								new WorldGenMinableHC(
										BlocksTC.COBWEB.func_176223_P(),
										14 + data.rand.nextInt(16),
										s -> s.func_177230_c() == Blocks.field_150350_a || s.func_177230_c() == BlocksTC.COBWEB
								)
										.func_180709_b(data.world, data.rand, randPos);
								
								// This roll follows each placed blob and ends all remaining
								// attempts, so every blob leaves a two-in-three chance for the
								// next attempt to run.
								if(data.rand.nextInt(3) == 0) // 33.(3)%
								{
									return;
								}
							}
						}
					}
				}
			}
		}
	}
}
