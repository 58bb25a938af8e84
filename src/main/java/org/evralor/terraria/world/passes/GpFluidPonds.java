/*
 * Makes two independent rolls per cube: a one-in-30 surface water pond and a one-in-40 deep pond
 * whose fluid depends on depth and biome. Both ponds use WorldGenLakesTC and may only replace
 * blocks tagged WORLDGEN_REPLACEABLE.
 */
package org.evralor.terraria.world.passes;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.tags.TagHelper;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.world.api.WorldGenLakesTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;

@GenPass(name = "fluid_ponds", priority = 99.7f)
public class GpFluidPonds
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		if(data.rand.nextInt(30) == 0)
		{
			BlockPos randPos = data.randomPopulationPos();
			
			int height = data.getSurfaceY(randPos.func_177958_n(), randPos.func_177952_p(), true);
			// The surface height must fall within this cube's Y range. A pick below the surface
			// still passes one time in three, after which the pond is moved up to the surface.
			if((randPos.func_177956_o() >= height || data.rand.nextInt(3) == 0) && height >= data.pos.getMinBlockY() && height <= data.pos.getMaxBlockY())
			{
				randPos = new BlockPos(randPos.func_177958_n(), height, randPos.func_177952_p());
				
				double dist = Vector2.length(randPos.func_177958_n(), randPos.func_177952_p());
				// The spot must be more than 16 blocks from the XZ origin and leave more than 64
				// under worldSizeD. With worldSizeD 1000, a distance of 940 leaves 60 and is
				// rejected.
				if(data.worldSizeD - dist > 64 && dist > 16)
				{
					new WorldGenLakesTC(FluidsTC.WATER.getBlock(), TagHelper.blockTester(TagsTC.Blocks.WORLDGEN_REPLACEABLE))
							.func_180709_b(data.world, data.rand, randPos);
				}
			}
		}
		
		if(data.rand.nextInt(40) == 0)
		{
			BlockPos randPos = data.randomPopulationPos();
			
			int height = data.getSurfaceY(randPos.func_177958_n(), randPos.func_177952_p(), true);
			// Deep ponds need more than 30 blocks between them and the surface above.
			if(height - randPos.func_177956_o() > 30)
			{
				EnumLayer layer = data.getLayer(randPos);
				boolean canGenerateLava = randPos.func_177956_o() < data.maxMagmaY;
				boolean canGenerateHoney = layer == EnumLayer.CAVERNS && data.getBiomeType(randPos) == BiomeTypesTC.JUNGLE;
				
				// Below maxMagmaY alone gives lava. In jungle caverns alone, the pond is honey one
				// time in eight and water otherwise. When both hold, it is lava one time in three
				// and honey otherwise, and when neither holds it is water.
				new WorldGenLakesTC((canGenerateLava && (!canGenerateHoney || data.rand.nextInt(3) == 0) ? FluidsTC.LAVA :
						canGenerateHoney && (canGenerateLava || data.rand.nextInt(8) == 0) ? FluidsTC.HONEY : FluidsTC.WATER).getBlock(),
						TagHelper.blockTester(TagsTC.Blocks.WORLDGEN_REPLACEABLE))
						.func_180709_b(data.world, data.rand, randPos);
			}
		}
	}
}
