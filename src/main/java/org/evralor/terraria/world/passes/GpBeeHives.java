/*
 * Places a bee hive structure in about one cube in 500, and only where the chosen position is
 * below the underground centre and its actual biome type is jungle. Before building, the pass
 * repeats the same 1-in-500 roll for surrounding cubes and gives up if any of them would also win,
 * which keeps hives out of neighbouring cubes.
 */
package org.evralor.terraria.world.passes;

import java.util.Random;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;
import org.evralor.terraria.world.struct.StBeeHive;

@GenPass(name = "beehives", priority = 4F)
public class GpBeeHives
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		if(data.rand.nextInt(500) == 0)
		{
			BlockPos pos = data.randomPopulationPos();
			
			if(pos.func_177956_o() < data.undergroundCenter)
			{
				WorldBiomeType bt = data.getActualBiomeType(pos);
				
				if(bt == BiomeTypesTC.JUNGLE)
				{
					// Skip if any nearby cube would also roll a hive
					for(int x = -2; x < 4; ++x)
						for(int y = -2; y < 4; ++y)
							for(int z = -2; z < 4; ++z)
								if(x != 0 || y != 0 || z != 0)
								{
									// Offsets run from -2 to 3 on each axis, which is 215 cubes
									// besides this one. Each gets a Random seeded by
									// getXYZSeedForCube and one nextInt(500) roll, so a win three
									// cubes in the positive direction blocks this hive but one
									// three cubes in the negative direction does not.
									Random rand = new Random(data.getXYZSeedForCube(this, data.cube.getX() + x, data.cube.getY() + y, data.cube.getZ() + z));
									
									if(rand.nextInt(500) == 0)
										return;
								}
					
					StBeeHive.INSTANCE.get()
							.setContext(data.world, pos)
							.generate();
				}
			}
		}
	}
}
