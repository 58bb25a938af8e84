/*
 * Rarely builds an underground cabin in the underground or caverns layer. The cabin's style is
 * chosen by biome: wooden for forest, tundra for snow, jungle for jungle. Any other biome gets
 * nothing. The anchor is found by walking down through cave space from a random position.
 */
package org.evralor.terraria.world.passes;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;
import org.evralor.terraria.world.struct.StUndergroundCabinStructure;

@GenPass(name = "underground_cabins", priority = 98F)
public class UndergroundCabins
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		// A 1-in-300 chance per cube.
		if(data.rand.nextInt(300) == 0)
		{
			BlockPos pos = data.randomPopulationPos();
			if(data.getLayer(pos) == EnumLayer.CAVERNS || data.getLayer(pos) == EnumLayer.UNDERGROUND)
			{
				// Only one biome type is held, so at most one of the three branches below runs.
				WorldBiomeType biomeType = data.getBiomeType(pos);
				if(biomeType == BiomeTypesTC.FOREST)
				{
					// yDown counts consecutive cave cells from pos downward, one step per cell;
					// the offset yDown - 2 is passed when anchoring the cabin, e.g. three cave
					// cells give 1.
					int yDown = 0;
					while(data.isAnyCaveAt(pos.func_177958_n(), pos.func_177956_o() - yDown, pos.func_177952_p())) ++yDown;
					StUndergroundCabinStructure.createWooden().setContext(data.world, pos.func_177979_c(yDown - 2)).generate();
				}
				if(biomeType == BiomeTypesTC.SNOW)
				{
					int yDown = 0;
					while(data.isAnyCaveAt(pos.func_177958_n(), pos.func_177956_o() - yDown, pos.func_177952_p())) ++yDown;
					StUndergroundCabinStructure.createTundra().setContext(data.world, pos.func_177979_c(yDown - 2)).generate();
				}
				if(biomeType == BiomeTypesTC.JUNGLE)
				{
					int yDown = 0;
					while(data.isAnyCaveAt(pos.func_177958_n(), pos.func_177956_o() - yDown, pos.func_177952_p())) ++yDown;
					StUndergroundCabinStructure.createJungle().setContext(data.world, pos.func_177979_c(yDown - 2)).generate();
				}
			}
		}
	}
}
