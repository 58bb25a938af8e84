/*
 * Rarely builds a random jungle shrine in a jungle-biome position of the caverns layer. After the
 * roll, layer and biome checks, the pass walks down through cave space from the chosen position.
 * It anchors the structure from there, then configures it with the world and position and
 * generates it.
 */
package org.evralor.terraria.world.passes;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;
import org.evralor.terraria.world.struct.impl.JungleShrineStructure;

@GenPass(name = "jungle_shrines", priority = 99F)
public class JungleShrines
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		// A 1-in-250 chance per cube.
		if(data.rand.nextInt(250) == 0)
		{
			BlockPos pos = data.randomPopulationPos();
			if(data.getLayer(pos) == EnumLayer.CAVERNS)
			{
				WorldBiomeType biomeType = data.getBiomeType(pos);
				if(biomeType == BiomeTypesTC.JUNGLE)
				{
					// yDown counts consecutive cave cells at pos, one below and so on, so yDown -
					// 1 indexes the last of them; when pos is not cave, yDown stays 0 and the
					// offset is -1.
					int yDown = 0;
					while(data.isAnyCaveAt(pos.func_177958_n(), pos.func_177956_o() - yDown, pos.func_177952_p())) ++yDown;
					JungleShrineStructure.createRandomShrine(data.rand).setContext(data.world, pos.func_177979_c(yDown - 1)).generate();
				}
			}
		}
	}
}
