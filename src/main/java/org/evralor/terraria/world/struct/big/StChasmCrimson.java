/*
 * Carves a crimson-stone chasm: a chain of random keyframes descends from the pivot to a hollow
 * central cavern, and downward branches end in heart chambers. generate builds ChasmLine segments
 * in three lists. It then sweeps spheres along each segment in a fixed order: solid walls, ragged
 * walls, jittered branch walls, then air, then heart chambers and the surface opening. Clearing
 * runs after every wall pass, so only the outer shell of each sphere stays stone. A final scan
 * over the block summary queues altar and pot actions on suitable floor spots.
 */
package org.evralor.terraria.world.struct.big;

import com.zeitheron.hammercore.utils.math.MathHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.world.gen.StructureGenerationResult;
import org.evralor.terraria.api.world.gen.StructurePreps;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.world.struct.base.BigStructure;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;
import org.evralor.terraria.world.util.SphereGenerator;

public class StChasmCrimson
		extends BigStructure
{
	/**
	 * Multiplies the cavern radius and the branch distances; at 0.75 cavern spheres have radius 18
	 * and branches must end more than 36 blocks from the center.
	 */
	public float chasmScale = 0.75F;
	/**
	 * Block written by placeWall and by the random wall consumers built in generate.
	 */
	public IBlockState wallMaterial = BlocksTC.STONE_CRIMSON.func_176223_P();
	
	public StChasmCrimson(StructurePreps preps, BlockPos pivot, TerrariaCubeGenerator gen)
	{
		super(preps, pivot, gen);
	}
	
	public void placeWall(BlockPos pos)
	{
		setBlock(pos, wallMaterial);
	}
	
	public void placeAir(BlockPos pos)
	{
		clearBlock(pos);
	}
	
	@Override
	public StructureGenerationResult generate()
	{
		// Each consumer sets its block at a visited position only with the given chance, so
		// spheres drawn with them leave ragged edges.
		Consumer<BlockPos.MutableBlockPos> plentyOfAir = placeWithChance(AIR, 1F / 3F);
		Consumer<BlockPos.MutableBlockPos> lessOfAir = placeWithChance(AIR, 1F / 5F);
		Consumer<BlockPos.MutableBlockPos> aLittleBitOfWalls = placeWithChance(wallMaterial, 1F / 3F);
		Consumer<BlockPos.MutableBlockPos> lessOfWalls = placeWithChance(wallMaterial, 1F / 5F);
		
		// lines get solid walls and are cleared; linesLittleBit only get ragged walls; fuzzyLines
		// are branches whose walk points are jittered and whose ends get hearts.
		List<BlockPos> heartPositions = new ArrayList<>();
		List<ChasmLine> lines = new ArrayList<>();
		List<ChasmLine> fuzzyLines = new ArrayList<>();
		List<ChasmLine> linesLittleBit = new ArrayList<>();
		
		var entrance = EnumFacing.field_176754_o[rand.next(4)];
		
		// Far easy way down
		var surfaceThingy = ChasmLine.create(pivot.func_177981_b(4), pivot.func_177981_b(4), 7);
		// Start equals end, so walking this segment yields a single point; with radius 7 it forms
		// a bowl above the pivot that is both walled and cleared.
		linesLittleBit.add(surfaceThingy);
		lines.add(surfaceThingy);
		
		// Generate all chasm lines. This basically performs a forward moving random walk.
		BlockPos center = pivot.func_177982_a(rand.nextInt(-16, 16), -64 - rand.next(8), rand.nextInt(-16, 16));
		// The walk starts two blocks toward the side opposite the entrance and two blocks below
		// the pivot.
		BlockPos firstFrame = pivot.func_177967_a(entrance.func_176734_d(), 2).func_177979_c(2);
		List<BlockPos> keyframes = new ArrayList<>();
		keyframes.add(firstFrame);
		
		int keyframeCount = rand.nextInt(6, 10);
		for(int i = 0; i < keyframeCount; ++i)
		{
			// Height is interpolated at the midpoint of each step; with 6 keyframes progress runs
			// 0.083, 0.25, ... 0.917, so the walk descends steadily without reaching the center's
			// height.
			float progress = (i + .5F) / keyframeCount;
			int y = Math.round(MathHelper.interpolate(firstFrame.func_177956_o(), center.func_177956_o(), progress));
			
			var last = keyframes.get(keyframes.size() - 1);
			
			// The first step is pushed 12 to 24 blocks away from the entrance side so the tunnel
			// leads away from the opening; later steps wander up to 24 blocks on each horizontal
			// axis.
			if(i == 0)
			{
				var opposite = entrance.func_176734_d();
				keyframes.add(new BlockPos(
						last.func_177958_n() + opposite.func_82601_c() * rand.nextInt(12, 24),
						y,
						last.func_177952_p() + opposite.func_82599_e() * rand.nextInt(12, 24)
				));
			} else keyframes.add(new BlockPos(
					last.func_177958_n() + rand.nextInt(-24, 24),
					y,
					last.func_177952_p() + rand.nextInt(-24, 24)
			));
		}
		
		// End forward moving random walk by extending center keyframe.
		BlockPos lastCenter = center;
		// The chosen center becomes the final keyframe, and the cavern center is then moved 24
		// blocks further along the direction from the last random keyframe to it, so the cavern
		// lies beyond the tunnel's end.
		Vec3d dir = new Vec3d(lastCenter).func_178788_d(new Vec3d(keyframes.get(keyframes.size() - 1))).func_72432_b().func_186678_a(24);
		center = lastCenter.func_177963_a(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c);
		keyframes.add(lastCenter);
		
		// Consecutive keyframes become radius-4 tunnel segments.
		for(int i = 0; i < keyframes.size() - 1; ++i)
		{
			var prev = keyframes.get(i);
			var next = keyframes.get(i + 1);
			lines.add(ChasmLine.create(prev, next, 4F));
		}
		// The cavern is a zero-length segment, radius 18 at default scale, added to both the solid
		// and the ragged list.
		lines.add(ChasmLine.create(center, center, 24F * chasmScale));
		linesLittleBit.add(ChasmLine.create(center, center, 24F * chasmScale));
		
		// Expand ChasmLine region for center a little bit.
		int amount = rand.nextInt(10, 16);
		for(int i = 0; i < amount; ++i)
		{
			// Random unit directions scaled to 15 to 18 blocks at default scale place extra cavern
			// spheres around the center to break up its round shape.
			var vec = new Vec3d(
					rand.nextDouble() - rand.nextDouble(),
					rand.nextDouble() - rand.nextDouble(),
					rand.nextDouble() - rand.nextDouble()
			).func_72432_b().func_186678_a(rand.nextDouble(20F * chasmScale, 24F * chasmScale));
			var off = center.func_177963_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
			lines.add(ChasmLine.create(off, off, 24F * chasmScale));
			linesLittleBit.add(ChasmLine.create(off, off, 24F * chasmScale));
		}
		
		// Add fuzzy lines branching downwards out of the center.
		amount = rand.nextInt(10, 24);
		// Counts consecutive rejected branches; reset whenever a branch is kept.
		int attempts = 0;
		for(int i = 0; i < amount; ++i)
		{
			// The negative vertical component makes every branch head downward.
			double yOff = rand.nextDouble(-1D, -.05D);
			double[] dirParts = new double[2];
			// Rerolls until the horizontal part is not nearly zero, so every branch has a
			// horizontal heading before normalizing.
			do
			{
				dirParts[0] = rand.nextDouble(-1, 1);
				dirParts[1] = rand.nextDouble(-1, 1);
			} while(Vector2.length(dirParts[0], dirParts[1]) < .001D);
			
			var vec = new Vec3d(dirParts[0], yOff, dirParts[1]).func_72432_b();
			// Branches start near the cavern rim, 19.5 blocks out horizontally at default scale;
			// because yOff is negative, the start is raised by 13.5 times its magnitude.
			var start = center.func_177963_a(vec.field_72450_a * 26 * chasmScale, -18 * chasmScale * yOff, vec.field_72449_c * 26 * chasmScale);
			int scale = rand.nextInt(32, 64);
			var end = start.func_177963_a(vec.field_72450_a * scale, yOff * scale, vec.field_72449_c * scale);
			// Only branches ending more than 36 blocks from the center (at scale 0.75) are kept; a
			// rejected branch repeats its slot through i--, and once 32 retries in a row are used
			// up, rejected slots are dropped until a kept branch resets the counter.
			if(Math.sqrt(end.func_177951_i(center)) > 48 * chasmScale)
			{
				fuzzyLines.add(ChasmLine.create(start, end, 4F));
				attempts = 0;
			} else if(attempts++ < 32) i--;
		}
		
		// Union of all walk points of lines, used only as the total in the progress log.
		Set<BlockPos> toPlace = new HashSet<>();
		for(var line : lines)
		{
			// A step of radius / 1.3 makes consecutive spheres overlap; for a radius-4 tunnel,
			// points are about 3.08 blocks apart.
			var itr = line.walkPositions(line.radius / 1.3F);
			while(itr.hasNext())
				toPlace.add(itr.next());
		}
		
		// Place walls.
		int placedId = 0;
		for(var line : lines)
		{
			var itr = line.walkPositions(line.radius / 1.3F);
			// Skips a point repeated when the rounded position does not change between steps.
			Set<BlockPos> placed = new HashSet<>();
			while(itr.hasNext())
			{
				var pos = itr.next();
				if(placed.add(pos))
				{
					// Generate a mega sphere around this point.
					SphereGenerator.generate(pos, line.radius + 5F, this::placeWall);
					
					TerrariaCraft.LOG.info("Placing chasm section {}/{}", ++placedId, toPlace.size());
				}
			}
		}
		
		// Place walls a little bit less
		placedId = 0;
		// Ragged shell: a 1/3-chance layer out to radius + 6 and a 1/5-chance layer out to radius
		// + 7, outside the solid radius + 5 shell.
		for(var line : linesLittleBit)
		{
			var itr = line.walkPositions(line.radius / 1.3F);
			Set<BlockPos> placed = new HashSet<>();
			while(itr.hasNext())
			{
				var pos = itr.next();
				if(placed.add(pos))
				{
					// Generate a mega sphere around this point.
					SphereGenerator.generate(pos, line.radius + 6F, aLittleBitOfWalls);
					SphereGenerator.generate(pos, line.radius + 7F, lessOfWalls);
					
					TerrariaCraft.LOG.info("Placing chaotic chasm section {}/{}", ++placedId, linesLittleBit.size());
				}
			}
		}
		
		// Fuckin chaos.
		Set<BlockPos> fuzzyPlaced = new HashSet<>();
		// fuzzyPlaced spans all branches and is reused below to clear a tunnel around every
		// jittered point.
		placedId = 0;
		for(var line : fuzzyLines)
		{
			// After the last walk point of each branch, a heart spot is taken 6 blocks past its
			// end; for a 40-block branch, selectPoint gets 1.15 and extrapolates beyond end.
			var itr = line.walkPositions(line.radius / 1.3F);
			while(itr.hasNext())
			{
				// Each walk point is shifted by a random offset on every axis so branch tunnels
				// wobble.
				var pos = itr.next().func_177982_a(rand.nextInt(-2, 2), rand.nextInt(-2, 2), rand.nextInt(-2, 2));
				if(fuzzyPlaced.add(pos))
				{
					// Generate a mega sphere around this point.
					SphereGenerator.generate(pos, line.radius + 6F, aLittleBitOfWalls);
					SphereGenerator.generate(pos, line.radius + 7F, lessOfWalls);
					
					TerrariaCraft.LOG.info("Placing chaotic chasm section {}/{}", ++placedId, fuzzyLines.size());
				}
				
				// Each line can have its own heart.
				if(!itr.hasNext()) heartPositions.add(line.selectPoint(1 + 6F / line.length));
			}
		}
		
		// Clear the chasm.
		placedId = 0;
		// Clearing runs after all wall passes so stone remains only as shells: a 1/3-chance air
		// layer at radius + 1, then full air within radius.
		for(var line : lines)
		{
			var itr = line.walkPositions(line.radius / 1.3F);
			Set<BlockPos> placed = new HashSet<>();
			while(itr.hasNext())
			{
				var pos = itr.next();
				if(placed.add(pos))
				{
					// Generate a mega sphere around this point.
					SphereGenerator.generate(pos, line.radius + 1F, plentyOfAir);
					SphereGenerator.generate(pos, line.radius, this::placeAir);
					
					TerrariaCraft.LOG.info("Clearing chasm section {}/{}", ++placedId, toPlace.size());
				}
			}
		}
		
		placedId = 0;
		// Branch tunnels are cleared with fixed radii, full air within 4 and ragged air within 5,
		// around each jittered point.
		for(var pos : fuzzyPlaced)
		{
			// Generate a mega sphere around this point.
			SphereGenerator.generate(pos, 5D, plentyOfAir);
			SphereGenerator.generate(pos, 4D, this::placeAir);
			
			TerrariaCraft.LOG.info("Clearing fuzzy chasm section {}/{}", ++placedId, fuzzyPlaced.size());
		}
		
		TerrariaCraft.LOG.info("Placing hearts...");
		
		// Each heart gets a chamber drawn after all clearing: a stone shell to radius 8 that cuts
		// through crossing tunnels, ragged air at 6, air within 5, then a place_heart action at
		// its center.
		for(var pos : heartPositions)
		{
			SphereGenerator.generate(pos, 8D, this::placeWall);
			SphereGenerator.generate(pos, 6D, lessOfAir);
			SphereGenerator.generate(pos, 5D, this::placeAir);
			
			addAction(pos, "place_heart");
		}
		
		TerrariaCraft.LOG.info("Making chasm entrances...");
		// Opens the surface bowl on the entrance side: air within 6 centered 8 blocks out for
		// radius 7 (1 + 7), and ragged air within 7 centered 7 blocks out.
		SphereGenerator.generate(surfaceThingy.center.func_177967_a(entrance, 1 + (int) surfaceThingy.radius), 6D, this::placeAir);
		SphereGenerator.generate(surfaceThingy.center.func_177967_a(entrance, (int) surfaceThingy.radius), 7D, lessOfAir);
		
		TerrariaCraft.LOG.info("Finishing chasm...");
		var summary = createBlockSummary();
		
		for(var airPos : summary.airBlocks)
		{
			// A floor spot is an air block with a placed block below and air above.
			if(summary.placedBlocks.contains(airPos.func_177977_b())
					&& summary.airBlocks.contains(airPos.func_177984_a()))
			{
				// An altar needs a 1-in-100 roll plus air on at least one side along each
				// horizontal axis; otherwise a 1-in-120 roll queues pots at about one in ten
				// positions of the 9 by 3 by 9 box around the spot.
				if(rand.nextInt(100) == 0
						&& (summary.airBlocks.contains(airPos.func_177978_c()) || summary.airBlocks.contains(airPos.func_177968_d()))
						&& (summary.airBlocks.contains(airPos.func_177974_f()) || summary.airBlocks.contains(airPos.func_177976_e())))
				{
					addAction(airPos, "place_altar");
				} else if(rand.nextInt(120) == 0)
				{
					BlockPos.func_177975_b(airPos.func_177982_a(-4, -1, -4), airPos.func_177982_a(4, 1, 4)).forEach(npos -> {
						if(rand.nextInt(10) == 0)
							addAction(npos, "place_pots");
					});
				}
			}
		}
		
		TerrariaCraft.LOG.info("Crimson chasm complete!!!");
		
		return finish(true);
	}
	
	/**
	 * Straight segment swept with spheres of the given radius; start and end coincide for
	 * single-sphere segments.
	 */
	public static class ChasmLine
	{
		public float radius, length;
		public BlockPos center;
		public BlockPos start, end;
		
		public ChasmLine()
		{
		}
		
		public ChasmLine(float radius, float length, BlockPos center, BlockPos start, BlockPos end)
		{
			this.radius = radius;
			this.length = length;
			this.center = center;
			this.start = start;
			this.end = end;
		}
		
		/**
		 * center is the integer midpoint (division truncates toward zero), and length is the
		 * Euclidean distance between the endpoints.
		 */
		public static ChasmLine create(BlockPos start, BlockPos end, float radius)
		{
			BlockPos center = new BlockPos((start.func_177958_n() + end.func_177958_n()) / 2, (start.func_177956_o() + end.func_177956_o()) / 2, (start.func_177952_p() + end.func_177952_p()) / 2);
			return new ChasmLine(radius, (float) Math.sqrt(start.func_177951_i(end)), center, start, end);
		}
		
		/**
		 * Advances progress by step / length per point, so step is in blocks; zero length makes
		 * the increment infinite and only start is returned, and for length 10 and step 3 progress
		 * goes 0, 0.3, 0.6, 0.9, so end itself is never returned.
		 */
		public Iterator<BlockPos> walkPositions(float step)
		{
			return new Iterator<BlockPos>()
			{
				float progress = 0F;
				
				@Override
				public boolean hasNext()
				{
					return progress < 1F;
				}
				
				@Override
				public BlockPos next()
				{
					var point = selectPoint(Math.max(0F, Math.min(progress, 1F)));
					progress += step / length;
					return point;
				}
			};
		}
		
		/**
		 * Linear interpolation from start to end; progress above 1 extrapolates past end, which
		 * heart placement relies on.
		 */
		public BlockPos selectPoint(float progress)
		{
			return start.func_177963_a(
					(end.func_177958_n() - start.func_177958_n()) * progress,
					(end.func_177956_o() - start.func_177956_o()) * progress,
					(end.func_177952_p() - start.func_177952_p()) * progress
			);
		}
	}
}
