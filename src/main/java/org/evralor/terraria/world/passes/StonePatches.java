/*
 * Scatters stone patches through dirt and grass outside the jungle, at any depth. Half of the
 * cubes try once. The vein uses the stone state as converted by cursify for that position, and
 * only dirt or Terraria grass blocks are replaced.
 */
package org.evralor.terraria.world.passes;

import com.zeitheron.hammercore.world.gen.WorldGenMinableHC;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.common.content.blocks.grass.BlockTerrariaGrass;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;

@GenPass(name = "stone_patches", priority = 99.9F)
public class StonePatches
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		if(data.rand.nextInt(2) == 0)
		{
			BlockPos pos = data.randomPopulationPos();
			WorldBiomeType biomeType = data.getBiomeType(pos);
			if(biomeType != BiomeTypesTC.JUNGLE)
				new WorldGenMinableHC(data.cursify(pos, BlocksTC.STONE.func_176223_P()), 32 + data.rand.nextInt(16), state -> state.func_177230_c() == BlocksTC.DIRT ||
						state.func_177230_c() instanceof BlockTerrariaGrass).func_180709_b(data.world, data.rand, pos);
		}
	}
}
