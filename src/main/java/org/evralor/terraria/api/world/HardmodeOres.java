/*
 * Scatters the three hardmode ore veins into cubic-chunk cubes and keeps a list of alternative
 * ores. Each generator reseeds one shared Random from the world seed and the cube coordinates,
 * then rolls a per-cube chance. On success it picks a position, reseeds by the broken-altar count,
 * and places a vein only below a depth taken from the world size's layer spans. Which ore of each
 * pair is used depends on the world seed.
 */
package org.evralor.terraria.api.world;

import com.zeitheron.hammercore.world.gen.WorldGenMinableHC;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.AlternativeOre;
import org.evralor.terraria.api.blocks.GenerableAlternativeOre;
import org.evralor.terraria.api.blocks.IOreGenReplaceable;
import org.evralor.terraria.common.data.world.world.WorldDataTC;

public class HardmodeOres
{
	public static final List<GenerableAlternativeOre> ORES = new ArrayList<>();
	
	public static GenerableAlternativeOre get(int idx)
	{
		// Indexes are 1-based and wrap around, values under 1 count as 1, and an empty list gives
		// null. With three ores, idx 4 gives (4-1)%3 = 0, the first ore.
		return ORES.isEmpty() ? null : ORES.get((Math.max(1, idx) - 1) % ORES.size());
	}
	
	/**
	 * The Random is reseeded at the start of every generator, so the results depend on the seed,
	 * the cube position and altarsBroken, not on earlier calls.
	 */
	private static final Random hmoRand = new Random();
	
	public static void generateHardOre1(ICube cube)
	{
		World world = cube.getWorld();
		hmoRand.setSeed(Coords.coordsSeedHash(world.func_72905_C(), cube.getX(), cube.getY(), cube.getZ()));
		// Each generator uses its own multiplier, so the three ores roll different numbers for the
		// same cube.
		hmoRand.setSeed(hmoRand.nextLong() * 254);
		
		Block ore = AlternativeOre.COBALT_PALLADIUM.forWorld(world.func_72905_C());
		
		if(hmoRand.nextInt(22) == 0)
		{
			BlockPos popPos = cube.getCoords().randomPopulationPos(hmoRand);
			WorldDataTC wd = WorldDataTC.get(world);
			
			WorldSize ws = wd.getWorldSize();
			
			// Adding 1 keeps the multiplier nonzero when no altars are broken.
			hmoRand.setSeed(hmoRand.nextLong() * (wd.altarsBroken + 1));
			
			IntRangePredicate hp = ws.getLayerSpread(EnumLayer.UNDERGROUND);
			// The vein is placed only in the lower half of the underground span, with a size of 14
			// to 28.
			if(popPos.func_177956_o() < hp.minY + (hp.maxY - hp.minY) / 2)
				new WorldGenMinableHC(ore.func_176223_P(), 14 + hmoRand.nextInt(15), IOreGenReplaceable.FILTER).func_180709_b(world, hmoRand, popPos);
		}
	}
	
	public static void generateHardOre2(ICube cube)
	{
		World world = cube.getWorld();
		
		hmoRand.setSeed(Coords.coordsSeedHash(world.func_72905_C(), cube.getX(), cube.getY(), cube.getZ()));
		hmoRand.setSeed(hmoRand.nextLong() * 623);
		
		Block ore = AlternativeOre.MYTHRIL_ORICHALCUM.forWorld(world.func_72905_C());
		
		if(hmoRand.nextInt(30) == 0)
		{
			BlockPos popPos = cube.getCoords().randomPopulationPos(hmoRand);
			WorldDataTC wd = WorldDataTC.get(world);
			WorldSize ws = wd.getWorldSize();
			hmoRand.setSeed(hmoRand.nextLong() * (wd.altarsBroken + 1));
			
			// The vein is placed only below the top of the caverns layer, with a size of 7 to 20.
			if(popPos.func_177956_o() < ws.getLayerSpread(EnumLayer.CAVERNS).maxY)
				new WorldGenMinableHC(ore.func_176223_P(), 7 + hmoRand.nextInt(14), IOreGenReplaceable.FILTER).func_180709_b(world, hmoRand, popPos);
		}
	}
	
	public static void generateHardOre3(ICube cube)
	{
		World world = cube.getWorld();
		
		hmoRand.setSeed(Coords.coordsSeedHash(world.func_72905_C(), cube.getX(), cube.getY(), cube.getZ()));
		hmoRand.setSeed(hmoRand.nextLong() * 855);
		
		Block ore = AlternativeOre.ADAMANTITE_TITANIUM.forWorld(world.func_72905_C());
		
		if(hmoRand.nextInt(45) == 0)
		{
			BlockPos popPos = cube.getCoords().randomPopulationPos(hmoRand);
			WorldDataTC wd = WorldDataTC.get(world);
			WorldSize ws = wd.getWorldSize();
			hmoRand.setSeed(hmoRand.nextLong() * (wd.altarsBroken + 1));
			
			IntRangePredicate hp = ws.getLayerSpread(EnumLayer.CAVERNS);
			// The vein is placed only in the lower half of the caverns, with a size of 2 to 30.
			if(popPos.func_177956_o() < hp.minY + (hp.maxY - hp.minY) / 2)
				new WorldGenMinableHC(ore.func_176223_P(), 2 + hmoRand.nextInt(29), IOreGenReplaceable.FILTER).func_180709_b(world, hmoRand, popPos);
		}
	}
}
