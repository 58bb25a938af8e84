/*
 * Places Corruption chasms, one per curse position, but only when the generator's curse is
 * Corruption; any other curse gives a count of zero. The count, position and structure methods all
 * read the same cursePositions array from generator.biomeNoises, so structure index i maps to
 * curse position i. performAction handles the named placement steps for pots and the altar; any
 * other action name does nothing.
 */
package org.evralor.terraria.common.content.big_structures;

import java.awt.Point;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.world.gen.BigStructureDefinition;
import org.evralor.terraria.api.world.gen.StructurePreps;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.world.struct.base.BigStructure;
import org.evralor.terraria.world.struct.big.StChasmCorruption;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

public class BigStructureCorruptedChasms
		extends BigStructureDefinition
{
	@Override
	public int getPriority()
	{
		return 100;
	}
	
	@Override
	public int getStructureCount(ImprovedRandom seededRandom, TerrariaCubeGenerator generator)
	{
		return generator.getCurse() == BiomeTypesTC.CORRUPTION ? generator.biomeNoises.get().cursePositions.length : 0;
	}
	
	@Override
	public BlockPos determineGenerationPosition(int index, StructurePreps preps, TerrariaCubeGenerator generator)
	{
		TerrariaCubeGenerator.BiomeNoises bn = generator.biomeNoises.get();
		// The modulo wraps an index past the array end back to the start, so index 5 with 3 curse
		// positions uses position 2.
		Point pos = bn.cursePositions[index % bn.cursePositions.length];
		int genHeight = generator.getGenHeight(pos.x, pos.y);
		return new BlockPos(pos.x, genHeight, pos.y);
	}
	
	@Override
	public BigStructure startStructure(BlockPos position, int index, StructurePreps preps, TerrariaCubeGenerator generator)
	{
		return new StChasmCorruption(preps, position, generator);
	}
	
	@Override
	public void performAction(String action, TerrariaCubeGenerator generator, World world, BlockPos pos, ImprovedRandom rand)
	{
		if("place_pots".equals(action))
		{
			// A pot is set only when both checks pass, the second requiring the block below to
			// have a solid upward side; otherwise the action leaves the spot alone.
			if(world.func_175623_d(pos) && world.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
				world.func_180501_a(pos, BlocksTC.CORRUPTION_POT.func_176223_P(), 18);
		} else if("place_altar".equals(action))
		{
			// Facings are tried in array order and the loop stops at the first one where the
			// altar's place reports success; if none succeeds, no altar is placed.
			for(EnumFacing facing : EnumFacing.field_176754_o)
				if(BlocksTC.DEMON_ALTAR.place(world, pos, facing))
					break;
		}
	}
}
