/*
 * Places Crimson chasms in pairs, two per curse position, when the generator's curse is Crimson.
 * An index splits into a slot within the pair (index % 2) and a curse position (index / 2), so
 * indices 4 and 5 both belong to curse position 2. The first chasm of a pair lands at a random
 * point within the curse radius. The second repeats that random pick until it is at least 96
 * blocks from its partner, recomputing the partner's spot from its seed rather than keeping shared
 * state.
 */
package org.evralor.terraria.common.content.big_structures;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.api.world.gen.BigStructureData;
import org.evralor.terraria.api.world.gen.BigStructureDefinition;
import org.evralor.terraria.api.world.gen.StructurePreps;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.world.struct.base.BigStructure;
import org.evralor.terraria.world.struct.big.StChasmCrimson;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

public class BigStructureCrimsonChasms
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
		return generator.getCurse() == BiomeTypesTC.CRIMSON ? 2 * generator.biomeNoises.get().cursePositions.length : 0;
	}
	
	@Nullable
	@Override
	public BlockPos determineGenerationPosition(int index, StructurePreps preps, TerrariaCubeGenerator generator)
	{
		TerrariaCubeGenerator.BiomeNoises bn = generator.biomeNoises.get();
		int localIdx = index % 2;
		int curseIdx = Math.min((index / 2), bn.cursePositions.length);
		Point pt = bn.cursePositions[curseIdx];
		
		if(localIdx == 0)
		{
			BlockPos rp = new BlockPos(pt.x, 0, pt.y);
			
			ImprovedRandom rng = preps.createSeededRandom();
			Vec3d dir;
			// Rejecting a near-zero or non-finite vector keeps the normalising step below from
			// dividing by almost nothing.
			do
			{
				dir = new Vec3d(
						rng.nextDouble() - rng.nextDouble(),
						0,
						rng.nextDouble() - rng.nextDouble()
				);
			} while(!Double.isFinite(dir.func_72433_c()) || dir.func_72433_c() <= 1e-4);
			// The offset length is a random fraction of the curse radius less 96, floored at 1:
			// radius 200 allows up to 104 blocks, while radius 50 allows at most 1.
			dir = dir.func_72432_b().func_186678_a(rng.nextDouble() * Math.max(1, bn.curseRadii[curseIdx] - 96));
			
			rp = rp.func_177963_a(dir.field_72450_a, 0, dir.field_72449_c);
			// Height comes from getGenHeight at the shifted column, not at the curse point itself.
			return new BlockPos(
					rp.func_177958_n(),
					generator.getGenHeight(rp.func_177958_n(), rp.func_177952_p()),
					rp.func_177952_p()
			);
		} else
		{
			// The partner's position is recomputed rather than stored. idx is always even here
			// (localIdx is 1, so i is only 0), so the recursive call takes the first branch and
			// recurses no further.
			List<Point> prevPoints = new ArrayList<>();
			
			for(int i = 0; i < localIdx; ++i)
			{
				// The seed is the one BigStructureData gives for index - 1, the partner's index,
				// so the rebuilt StructurePreps is seeded as the partner's slot.
				long structureSeed = BigStructureData.getStructureSeed(index - 1, generator, this);
				int idx = curseIdx * 2 + i;
				StructurePreps sp = new StructurePreps(this, preps.id, structureSeed);
				BlockPos pp = determineGenerationPosition(idx, sp, generator);
				if(pp != null)
					prevPoints.add(new Point(pp.func_177958_n(), pp.func_177952_p()));
			}
			
			// A single rng serves every try, so each try draws fresh values; the body runs up to
			// 257 times before falling through to null.
			int tries = 256;
			ImprovedRandom rng = preps.createSeededRandom();
			do
			{
				BlockPos rp = new BlockPos(pt.x, 0, pt.y);
				
				Vec3d dir;
				do
				{
					dir = new Vec3d(
							rng.nextDouble() - rng.nextDouble(),
							0,
							rng.nextDouble() - rng.nextDouble()
					);
				} while(!Double.isFinite(dir.func_72433_c()) || dir.func_72433_c() <= 1e-4);
				dir = dir.func_72432_b().func_186678_a(rng.nextDouble() * Math.max(1, bn.curseRadii[curseIdx] - 96));
				
				rp = rp.func_177963_a(dir.field_72450_a, 0, dir.field_72449_c);
				
				Point pt0 = new Point(rp.func_177958_n(), rp.func_177952_p());
				// A candidate is kept only if it lies at least 96 blocks from every earlier point.
				// If the list is empty because the partner gave null, the first candidate wins.
				if(prevPoints.stream().noneMatch(p -> p.distance(pt0) < 96))
					return new BlockPos(
							rp.func_177958_n(),
							generator.getGenHeight(rp.func_177958_n(), rp.func_177952_p()),
							rp.func_177952_p()
					);
			} while(tries-- > 0);
		}
		
		return null;
	}
	
	@Nullable
	@Override
	public BigStructure startStructure(BlockPos position, int index, StructurePreps preps, TerrariaCubeGenerator generator)
	{
		return new StChasmCrimson(preps, position, generator);
	}
	
	
	@Override
	public void performAction(String action, TerrariaCubeGenerator generator, World world, BlockPos pos, ImprovedRandom rand)
	{
		// Action names not listed here fall through the switch and change nothing.
		switch(action)
		{
			case "place_heart":
			{
				// The heart is set without checking what is at or under the position.
				world.func_180501_a(pos, BlocksTC.CRIMSON_HEART.func_176223_P(), 18);
				break;
			}
			case "place_pots":
			{
				if(world.func_175623_d(pos) && world.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
					world.func_180501_a(pos, BlocksTC.CRIMSON_POT.func_176223_P(), 18);
				break;
			}
			case "place_altar":
			{
				for(EnumFacing facing : EnumFacing.field_176754_o)
					if(BlocksTC.CRIMSON_ALTAR.place(world, pos, facing))
						break;
				break;
			}
		}
	}
}
