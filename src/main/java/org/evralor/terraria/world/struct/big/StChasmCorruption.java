/*
 * Builds a corruption chasm from straight ChasmLine segments: a few horizontal tunnels deep below
 * the pivot, each branching from an earlier one, plus one or more shafts per tunnel rising to the
 * surface. Walls of wallMaterial are sphered around every sampled point first, and air is carved
 * afterwards so it cuts through them. It then opens entrances above rising lines, places shadow
 * orbs in walled pockets past each line's ends, and finally uses a fresh block summary to queue
 * altar and pot actions on chasm floors.
 */
package org.evralor.terraria.world.struct.big;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.world.gen.StructureGenerationResult;
import org.evralor.terraria.api.world.gen.StructurePreps;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.world.struct.base.BigStructure;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;
import org.evralor.terraria.world.util.SphereGenerator;

public class StChasmCorruption
		extends BigStructure
{
	/**
	 * Scales the length and radius of horizontal lines; shafts inherit the scale through the
	 * radius of their horizontal line.
	 */
	public float chasmScale = 1F;
	public IBlockState wallMaterial = BlocksTC.STONE_CORRUPTED.func_176223_P();

	public StChasmCorruption(StructurePreps preps, BlockPos pivot, TerrariaCubeGenerator gen)
	{
		super(preps, pivot, gen);
	}

	protected ChasmLine generateHorizontalLine(ChasmLine[] branchOptions, int optionCount, float minLength, float maxLength, float minRadius, float maxRadius)
	{
		ChasmLine line = new ChasmLine();
		line.length = rand.nextFloat(minLength, maxLength) * chasmScale;
		line.radius = rand.nextFloat(minRadius, maxRadius) * chasmScale;

		Vec3d dir = new Vec3d(
				rand.nextDouble(-1, 1),
				0,
				rand.nextDouble(-1, 1)
		).func_72432_b().func_186678_a(line.length / 2F);

		// optionCount is how many entries of branchOptions are already filled; with zero, the line
		// is centered 40 to 80 blocks below the pivot.
		if(optionCount > 0)
		{
			// Branch off from a random point of one of the existing lines
			line.center = branchOptions[rand.nextInt(optionCount)].selectPoint(rand.nextFloat());
		} else
		{
			line.center = pivot.func_177979_c(rand.nextInt(40, 80));
		}

		// Start and end sit half a length on each side of the center, at the same height because
		// dir has no Y part.
		line.start = line.center.func_177963_a(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c);
		line.end = line.center.func_177963_a(-dir.field_72450_a, -dir.field_72448_b, -dir.field_72449_c);
		return line;
	}

	@Override
	public StructureGenerationResult generate()
	{
		// Between 2 and 6 tunnels. The first is longer and wider (100 to 200 long, radius 8 to
		// 10); each later one (70 to 140, radius 6 to 8) branches from any earlier line.
		ChasmLine[] horizontalLines = new ChasmLine[rand.nextInt(2, 6)];

		horizontalLines[0] = generateHorizontalLine(horizontalLines, 0, 100, 200, 8, 10);

		for(int i = 1; i < horizontalLines.length; ++i)
			horizontalLines[i] = generateHorizontalLine(horizontalLines, i, 70, 140, 6, 8);

		Consumer<BlockPos.MutableBlockPos> walls = p -> setBlock(p, wallMaterial);
		Consumer<BlockPos.MutableBlockPos> air = this::clearBlock;
		Consumer<BlockPos.MutableBlockPos> bitOfAir = c ->
		{
			if(rand.nextInt(3) == 0) clearBlock(c);
		};
		Consumer<BlockPos.MutableBlockPos> aLittleBitOfAir = c ->
		{
			if(rand.nextInt(8) == 0) clearBlock(c);
		};

		List<ChasmLine> lines = new ArrayList<>(Arrays.asList(horizontalLines));

		for(ChasmLine horizontal : horizontalLines)
		{
			// With chasmScale 1, every length is at least 70, so the term stays below 5/sqrt(70) ≈
			// 0.6, the cast yields 0, and each tunnel gets exactly one shaft.
			int verticals = 1 + (int) (rand.nextFloat((float) Math.sqrt(horizontal.length)) * 5 / horizontal.length);

			for(int i = 0; i < verticals; ++i)
			{
				BlockPos center = horizontal.selectPoint(rand.nextFloat());
				// Y outweighs X and Z, so the step points mostly upward; stepping by 4 continues
				// until the point is at or above the generated surface height.
				Vec3d dir = new Vec3d(
						rand.nextDouble(-1, 1),
						4,
						rand.nextDouble(-1, 1)
				).func_72432_b().func_186678_a(4);

				BlockPos top = center;

				while(top.func_177956_o() < gen.getGenHeight(top.func_177958_n(), top.func_177952_p()))
					top = top.func_177963_a(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c);

				top = top.func_177981_b(rand.nextInt(2));

				// Reversed and rescaled to 8 to 64 blocks, so the bottom of the shaft sits below
				// the tunnel point.
				dir = dir.func_72432_b().func_186678_a(-rand.nextDouble(8, 64));

				BlockPos bottom = center.func_177963_a(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c);

				ChasmLine vertical = new ChasmLine();
				vertical.radius = rand.nextFloat(.7F, .95F) * horizontal.radius;
				vertical.center = center;
				vertical.start = bottom;
				vertical.end = top;
				vertical.length = MathHelper.func_76133_a(top.func_177951_i(bottom));

				lines.add(vertical);
			}
		}

		// Only used as the total in progress logs; the set removes positions shared between lines.
		Set<BlockPos> toPlace = new HashSet<>();

		for(ChasmLine line : lines)
		{
			Iterator<BlockPos> iterator = line.walkPositions(line.radius / 1.3F);
			while(iterator.hasNext()) toPlace.add(iterator.next());
		}

		int placedId = 0;
		for(ChasmLine line : lines)
		{
			Iterator<BlockPos> iterator = line.walkPositions(line.radius / 1.3F);
			Set<BlockPos> placed = new HashSet<>();

			while(iterator.hasNext())
			{
				BlockPos pos = iterator.next();
				// The per-line set skips repeated positions. A step of radius / 1.3 keeps
				// neighbouring spheres overlapping, so the wall stays continuous.
				if(placed.add(pos))
				{
					SphereGenerator.generate(pos, line.radius + 5, walls);
					TerrariaCraft.LOG.info("Placing chasm section {}/{}", ++placedId, toPlace.size());
				}
			}
		}

		placedId = 0;

		for(ChasmLine line : lines)
		{
			Iterator<BlockPos> iterator = line.walkPositions(line.radius / 1.3F);
			Set<BlockPos> placed = new HashSet<>();

			while(iterator.hasNext())
			{
				BlockPos pos = iterator.next();
				if(placed.add(pos))
				{
					// The 1-in-8 air shell half a block past the radius roughens the edge before
					// the full clear.
					SphereGenerator.generate(pos, line.radius + .5, aLittleBitOfAir);
					SphereGenerator.generate(pos, line.radius, air);

					TerrariaCraft.LOG.info("Clearing chasm section {}/{}", ++placedId, toPlace.size());
				}
			}
		}

		TerrariaCraft.LOG.info("Making chasm entrances...");

		for(ChasmLine line : lines)
		{
			// Only lines whose end is at least 10 blocks above their start get an entrance, which
			// means the shafts. A progress of (length + 1 + 0..3) / length extrapolates past the
			// top, so the sphere is centered 1 to 4 blocks above the end.
			if(Math.abs(line.end.func_177956_o() - line.start.func_177956_o()) < 10 || line.start.func_177956_o() > line.end.func_177956_o()) continue;

			SphereGenerator.generate(line.selectPoint((line.length + 1 + rand.nextFloat(3)) / line.length), line.radius + 5, air);
		}

		TerrariaCraft.LOG.info("Placing orbs...");

		PlacedBlockSummary summary = createBlockSummary();

		for(ChasmLine line : lines) for(int i = 0; i < 2; ++i)
		{
			// Negative progress places the orb radius * 1.4 + 0..3 blocks before the start, and 1
			// - point places it the same distance past the end. An orb goes only where the spot is
			// at least 20 blocks below the surface and not already air.
			float point = -(line.radius * 1.4F + rand.nextFloat(3)) / line.length;
			BlockPos pos = line.selectPoint(i == 0 ? point : 1F - point);

			if(pos.func_177956_o() + 20 <= gen.getGenHeight(pos.func_177958_n(), pos.func_177952_p()) && !summary.airBlocks.contains(pos))
			{
				SphereGenerator.generate(pos, 8, walls);
				SphereGenerator.generate(pos, 6, bitOfAir);
				SphereGenerator.generate(pos, 5, air);

				setBlock(pos, BlocksTC.SHADOW_ORB.func_176223_P());
			}
		}

		TerrariaCraft.LOG.info("Finishing chasm...");
		// Rebuilt so that air carved for the orbs is included.
		summary = createBlockSummary();

		for(BlockPos airPos : summary.airBlocks)
		{
			// A floor spot has a placed block below it and air above it. It gets an altar with 1
			// in 150 odds; otherwise, with 1 in 100 odds, each position in a 9x3x9 box around it
			// gets a pot action with 1 in 10 odds.
			if(summary.placedBlocks.contains(airPos.func_177977_b()) && summary.airBlocks.contains(airPos.func_177984_a()))
			{
				if(rand.nextInt(150) == 0) addAction(airPos, "place_altar");
				else if(rand.nextInt(100) == 0)
					BlockPos.func_177975_b(airPos.func_177982_a(-4, -1, -4), airPos.func_177982_a(4, 1, 4))
							.forEach(npos ->
							{
								if(rand.nextInt(10) == 0) addAction(npos, "place_pots");
							});
			}
		}

		TerrariaCraft.LOG.info("Corruption chasm complete!!!");

		return finish(true);
	}

	public static class ChasmLine
	{
		public float radius;
		public float length;
		public BlockPos center, start, end;

		public Iterator<BlockPos> walkPositions(float step)
		{
			return new Iterator<BlockPos>()
			{
				// Progress starts at 0 and grows by step / length per call, ending once it reaches
				// 1. For example, a length of 100 with a step of 6.15 gives 17 points, and the
				// last point falls short of the end.
				float pos = 0;

				@Override
				public boolean hasNext()
				{
					return pos < 1;
				}

				@Override
				public BlockPos next()
				{
					BlockPos current = selectPoint(Math.max(0, Math.min(pos, 1)));
					pos += step / length;
					return current;
				}
			};
		}

		public BlockPos selectPoint(float progress)
		{
			// Linear interpolation from start toward end; progress outside 0 to 1 extrapolates
			// beyond them, which the entrance and orb placement rely on.
			return start.func_177963_a((end.func_177958_n() - start.func_177958_n()) * progress, (end.func_177956_o() - start.func_177956_o()) * progress, (end.func_177952_p() - start.func_177952_p()) * progress);
		}
	}
}
