/*
 * Grows a huge livingwood tree on flat forest surface. A surface position is searched for with up
 * to six random picks. A one-in-four roll, the actual biome type and a surface test over the whole
 * 9 by 9 square then decide whether the tree is built there.
 */
package org.evralor.terraria.world.passes;

import java.util.stream.StreamSupport;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;
import org.evralor.terraria.world.struct.StHugeLivingwoodTree;

@GenPass(name = "livingwood_trees", priority = 50f)
public class GpLivingwoodTrees
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		BlockPos pos = data.randomPopulationPos();
		
		// Stops at the first pick that isSurface accepts. After five rerolls the last pick is kept
		// and checked again below.
		for(int i = 0; i < 5 && !data.isSurface(pos); ++i)
		{
			pos = data.randomPopulationPos();
		}
		
		// isSurface is tested again because the loop can exit on a non-surface pick.
		if(data.rand.nextInt(4) == 0 && data.getActualBiomeType(pos) == BiomeTypesTC.FOREST && data.isSurface(pos))
		{
			// The whole 9x9 area around the tree must be surface
			if(StreamSupport.stream(BlockPos.func_177980_a(pos.func_177982_a(-4, 0, -4), pos.func_177982_a(4, 0, 4)).spliterator(), false)
					.allMatch(data::isSurface))
			{
				StHugeLivingwoodTree.INSTANCE.setContext(data.world, pos).generate();
			}
		}
	}
}
