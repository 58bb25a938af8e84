/*
 * Builds a random jungle shrine on a cave floor in the caverns layer of jungle biomes. One random
 * position is chosen up front and gated by rarity rolls, layer and biome type. It is then lowered
 * through the cave below it before the structure is placed.
 */
package org.evralor.terraria.world.passes;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;
import org.evralor.terraria.world.struct.StJungleShrineStructure;

@GenPass(name = "jungle_shrines", priority = 99f)
public class GpJungleShrines
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		BlockPos pos = data.randomPopulationPos();
		
		if(data.rand.nextInt(4) == 0)
		{
			for(int i = 0; i < 16 && !data.isAnyCaveAt(pos); ++i)
			{
			}
		}
		
		// Carries on when the one-in-200 roll hits, or when it misses but the position is in a
		// cave and a one-in-50 roll hits.
		if(data.rand.nextInt(200) != 0 && (!data.isAnyCaveAt(pos) || data.rand.nextInt(50) != 0))
			return;
		
		if(data.getLayer(pos) != EnumLayer.CAVERNS)
			return;
		
		WorldBiomeType biomeType = data.getBiomeType(pos);
		
		if(biomeType == BiomeTypesTC.JUNGLE)
		{
			int yDown = 0;
			
			// Counts cave blocks straight down from pos until the first non-cave one.
			while(data.isAnyCaveAt(pos.func_177958_n(), pos.func_177956_o() - yDown, pos.func_177952_p()))
			{
				++yDown;
			}
			
			// down(yDown - 1) lands on the lowest cave block, right above the floor. When pos
			// itself is not cave, yDown is 0 and the shrine starts one block above pos.
			StJungleShrineStructure
					.createRandomShrine(data.rand)
					.setContext(data.world, pos.func_177979_c(yDown - 1))
					.generate();
		}
	}
}
