/*
 * Scatters ores through cubes lying between the surface and the hell boundary. Each ore kind gets
 * its own seeded roll, picks its own random position and grows a vein through WorldGenMinableHC.
 * Base metals replace blocks accepted by IOreGenReplaceable.FILTER, while gems replace only
 * BlocksTC.STONE. Deeper kinds also require the cube's top to sit below fixed Y limits. Every roll
 * and vein draws from the shared data.rand, so the order of checks fixes the whole sequence.
 */
package org.evralor.terraria.world.passes;

import com.zeitheron.hammercore.world.gen.WorldGenMinableHC;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.blocks.AlternativeOre;
import org.evralor.terraria.api.blocks.IOreGenReplaceable;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;

@GenPass(name = "ores", priority = 50F)
public class Ores
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		// The whole cube must end at least 8 below the surface and have its center more than 8
		// above the hell start, both measured at the cube's center column.
		if(data.pos.getMaxBlockY() < data.getSurfaceY(data.pos.getXCenter(), data.pos.getZCenter()) - 8//
				&& data.pos.getYCenter() > 8 + data.getHellStart(data.pos.getXCenter(), data.pos.getZCenter()))
		{
			// Each paired ore resolves to one of its two variants from the world seed, so a world
			// keeps one choice of each pair in every cube.
			Block copper = AlternativeOre.COPPER_TIN.forWorld(data.seed);
			Block iron = AlternativeOre.IRON_LEAD.forWorld(data.seed);
			Block silver = AlternativeOre.SILVER_TUNGSTEN.forWorld(data.seed);
			Block gold = AlternativeOre.GOLD_PLATINUM.forWorld(data.seed);
			
			// minY and maxY are the cube's lowest and highest block Y; only maxY gates the deeper
			// ores.
			int minY = data.pos.getMinBlockY();
			int maxY = data.pos.getMaxBlockY();
			
			// Curse ore
			if(data.rand.nextInt(3) == 0)
			{
				BlockPos pos = data.randomPopulationPos();
				// The large curse-ore vein needs the world's curse to spread at this layer and
				// position.
				boolean spread = data.curse.spreadsOn(data.worldSize.getWorldLayer(data.world, pos), data.worldSize, pos);
				
				// It must also be more than 32 below the surface at that column, so the size-10
				// veins stay deep.
				if(spread)
					if(pos.func_177956_o() < data.getSurfaceY(pos.func_177958_n(), pos.func_177952_p()) - 32)
						new WorldGenMinableHC(data.curse.getOre().func_176223_P(), 10, IOreGenReplaceable.FILTER).func_180709_b(data.world, data.rand, pos);
			}
			// A smaller size-3 curse vein is tried on a 1-in-4 roll with no layer or depth check.
			if(data.rand.nextInt(4) == 0)
			{
				BlockPos pos = data.randomPopulationPos();
				new WorldGenMinableHC(data.curse.getOre().func_176223_P(), 3, IOreGenReplaceable.FILTER).func_180709_b(data.world, data.rand, pos);
			}
			
			// Copper-or-tin is the most common metal: a 1-in-2 chance and vein size 24.
			if(data.rand.nextInt(2) == 0)
			{
				BlockPos pos = data.randomPopulationPos();
				new WorldGenMinableHC(copper.func_176223_P(), 24, IOreGenReplaceable.FILTER).func_180709_b(data.world, data.rand, pos);
			}
			
			// Iron-or-lead: 1 in 3, size 20.
			if(data.rand.nextInt(3) == 0)
			{
				BlockPos pos = data.randomPopulationPos();
				new WorldGenMinableHC(iron.func_176223_P(), 20, IOreGenReplaceable.FILTER).func_180709_b(data.world, data.rand, pos);
			}
			
			// Silver-or-tungsten only in cubes topping out below Y 10; the roll comes before the
			// depth test, so it is drawn even in shallower cubes.
			if(data.rand.nextInt(3) == 0 && maxY < 10)
			{
				BlockPos pos = data.randomPopulationPos();
				new WorldGenMinableHC(silver.func_176223_P(), 18, IOreGenReplaceable.FILTER).func_180709_b(data.world, data.rand, pos);
			}
			
			// Gold-or-platinum only in cubes topping out below Y -64.
			if(data.rand.nextInt(4) == 0 && maxY < -64)
			{
				BlockPos pos = data.randomPopulationPos();
				new WorldGenMinableHC(gold.func_176223_P(), 16, IOreGenReplaceable.FILTER).func_180709_b(data.world, data.rand, pos);
			}
			
			// Six gems each get an independent 1-in-9, size-6 vein in cubes below Y -64. Here the
			// depth test comes first, so no roll is drawn for shallower cubes; swapping the order
			// would shift every later random value.
			if(maxY < -64 && data.rand.nextInt(9) == 0)
			{
				BlockPos pos = data.randomPopulationPos();
				new WorldGenMinableHC(BlocksTC.AMETHYST_ORE.func_176223_P(), 6, state -> state.func_177230_c() == BlocksTC.STONE).func_180709_b(data.world, data.rand, pos);
			}
			
			if(maxY < -64 && data.rand.nextInt(9) == 0)
			{
				BlockPos pos = data.randomPopulationPos();
				new WorldGenMinableHC(BlocksTC.DIAMOND_ORE.func_176223_P(), 6, state -> state.func_177230_c() == BlocksTC.STONE).func_180709_b(data.world, data.rand, pos);
			}
			
			if(maxY < -64 && data.rand.nextInt(9) == 0)
			{
				BlockPos pos = data.randomPopulationPos();
				new WorldGenMinableHC(BlocksTC.EMERALD_ORE.func_176223_P(), 6, state -> state.func_177230_c() == BlocksTC.STONE).func_180709_b(data.world, data.rand, pos);
			}
			
			if(maxY < -64 && data.rand.nextInt(9) == 0)
			{
				BlockPos pos = data.randomPopulationPos();
				new WorldGenMinableHC(BlocksTC.RUBY_ORE.func_176223_P(), 6, state -> state.func_177230_c() == BlocksTC.STONE).func_180709_b(data.world, data.rand, pos);
			}
			
			if(maxY < -64 && data.rand.nextInt(9) == 0)
			{
				BlockPos pos = data.randomPopulationPos();
				new WorldGenMinableHC(BlocksTC.SAPPHIRE_ORE.func_176223_P(), 6, state -> state.func_177230_c() == BlocksTC.STONE).func_180709_b(data.world, data.rand, pos);
			}
			
			if(maxY < -64 && data.rand.nextInt(9) == 0)
			{
				BlockPos pos = data.randomPopulationPos();
				new WorldGenMinableHC(BlocksTC.TOPAZ_ORE.func_176223_P(), 6, state -> state.func_177230_c() == BlocksTC.STONE).func_180709_b(data.world, data.rand, pos);
			}
		}
	}
}
