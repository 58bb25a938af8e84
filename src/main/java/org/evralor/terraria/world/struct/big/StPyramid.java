/*
 * Builds a solid sandstone-brick pyramid with its tip at the pivot, then cuts an entrance tunnel
 * and a two-segment passage down to a treasure room. From there a random chain of descending
 * tunnels runs until it reaches cavern depth. Geometry is collected as PyramidLine segments: wall
 * lines are drawn first, then the room and clear lines are hollowed, so the tunnels run inside
 * their brick shells. Treasury, coin bag and pot spots are queued as actions and are finally set
 * to bricks.
 */
package org.evralor.terraria.world.struct.big;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.api.world.gen.StructureGenerationResult;
import org.evralor.terraria.api.world.gen.StructurePreps;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.world.struct.base.BigStructure;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;
import org.evralor.terraria.world.util.SphereGenerator;

public class StPyramid
		extends BigStructure
{
	public StPyramid(StructurePreps preps, BlockPos pivot, TerrariaCubeGenerator gen)
	{
		super(preps, pivot, gen);
	}
	
	public void placeWall(BlockPos pos)
	{
		setBlock(pos, BlocksTC.SANDSTONE_BRICKS.func_176223_P());
	}
	
	@Override
	public StructureGenerationResult generate()
	{
		// Without a pivot, nothing is built and an unsuccessful result is returned.
		if(pivot == null)
			return finish(false);
		
		var entrance = EnumFacing.field_176754_o[rand.nextInt(4)];
		var entracePerpendicular = entrance.func_176746_e();
		
		var entranceDir = entrance.func_176730_m();
		var perpDir = entracePerpendicular.func_176730_m();
		
		int height = 48;
		// Layer r is a square of side 2r+1, r blocks below the pivot, so the 48 layers run from
		// one block at the pivot to 95 by 95 at 47 below.
		for(int radius = 0; radius < height; radius++)
		{
			for(int x = -radius; x <= radius; x++)
			{
				for(int z = -radius; z <= radius; z++)
				{
					{
						placeWall(pivot.func_177982_a(x, -radius, z));
					}
				}
			}
		}
		
		{
			int depth = 3;
			int xOffset = entranceDir.func_177958_n() * depth;
			int zOffset = entranceDir.func_177952_p() * depth;
			
			// Inner end of the entrance, 3 blocks toward the entrance side and 9 down; a radius-2
			// sphere is cleared there, and the first passage starts from it.
			BlockPos entranceMost = pivot.func_177982_a(xOffset, -9, zOffset);
			// For each height y from 8 to 11 below the pivot, depth = y - x runs from y, the outer
			// face of that layer, inward to 4, cutting a tunnel 5 wide and 4 tall; at y = 8,
			// depths 8 to 4 are cleared.
			for(int y = 8; y < 12; ++y)
			{
				for(int x = 0; x < 5 + (y - 8); ++x)
				{
					for(int z = -2; z <= 2; ++z)
					{
						depth = y - x;
						xOffset = entranceDir.func_177958_n() * depth + perpDir.func_177958_n() * z;
						zOffset = entranceDir.func_177952_p() * depth + perpDir.func_177952_p() * z;
						
						BlockPos entrancePos = pivot.func_177982_a(xOffset, -y, zOffset);
						clearBlock(entrancePos);
					}
				}
			}
			
			SphereGenerator.generate(entranceMost, 2D, this::clearBlock);
			
			// One horizontal part of the entrance vector is zero, so the sum is plus or minus one
			// and the point sits 17 out on both horizontal axes, 24 down; for (1, 0, 0) it is
			// (-17, -24, -17) from the pivot.
			BlockPos firstZigZag = pivot.func_177982_a(-(entranceDir.func_177958_n() + entranceDir.func_177952_p()) * 17, -24, -(entranceDir.func_177958_n() + entranceDir.func_177952_p()) * 17);
			BlockPos roomEntrance = pivot.func_177982_a(-entranceDir.func_177958_n() * 2, -38, -entranceDir.func_177952_p() * 2);
			
			List<PyramidLine> clearLines = new ArrayList<>();
			List<PyramidLine> wallLines = new ArrayList<>();
			{
				var line = new PyramidLine();
				line.start = entranceMost;
				line.end = firstZigZag;
				line.radius = 3;
				line.length = (float) Math.sqrt(entranceMost.func_177951_i(firstZigZag));
				clearLines.add(line);
			}
			{
				var line = new PyramidLine();
				line.start = firstZigZag;
				line.end = roomEntrance;
				line.radius = 3;
				line.length = (float) Math.sqrt(roomEntrance.func_177951_i(firstZigZag));
				clearLines.add(line);
			}
			
			Set<BlockPos> placedPositions = new HashSet<>();
			
			// Treasury spot 40 down and 4 toward the entrance; its action name carries the
			// opposite facing's name.
			BlockPos roomCenterFloor = pivot.func_177982_a(entranceDir.func_177958_n() * 4, -40, entranceDir.func_177952_p() * 4);
			addAction(roomCenterFloor, "place_treasury_" + entrance.func_176734_d().func_176742_j());
			placedPositions.add(roomCenterFloor);
			
			int attempts = 8192;
			// The loop breaks only once count drops below zero, so count + 1 bags are queued, e.g.
			// 4 when count is 3; placedPositions keeps spots unique, and attempts caps tries at
			// 8192.
			int count = 1 + rand.nextInt(1, 4);
			do
			{
				BlockPos bagPos = roomCenterFloor.func_177982_a(rand.nextInt(-5, 5), 0, rand.nextInt(-5, 5));
				if(placedPositions.add(bagPos))
				{
					addAction(bagPos, "place_coin_bag");
					if(--count < 0) break;
				}
			} while(--attempts > 0);
			
			attempts = 8192;
			// Pots follow the same rule, count + 1 placements within the same 8192-try cap.
			count = 6 + rand.nextInt(6, 20);
			do
			{
				BlockPos bagPos = roomCenterFloor.func_177982_a(rand.nextInt(-5, 5), 0, rand.nextInt(-5, 5));
				if(placedPositions.add(bagPos))
				{
					addAction(bagPos, "place_pot");
					if(--count < 0) break;
				}
			} while(--attempts > 0);
			
			WorldSize size = gen.getWorldSize();
			// The chain starts 8 blocks past the room center toward the entrance and 3 up.
			BlockPos roomDeeper = roomCenterFloor.func_177982_a(entranceDir.func_177958_n() * 8, 3, entranceDir.func_177952_p() * 8);
			Vec3d prevDir = new Vec3d(entranceDir.func_177958_n(), 0, entranceDir.func_177952_p());
			// Always a multiple of 6; zero skips the chain, and cavern depth can end it earlier.
			int links = 6 * rand.nextInt(10);
			for(int i = 0; i < links; i++)
			{
				var randomFacing = EnumFacing.field_176754_o[rand.nextInt(4)];
				var randomDir = randomFacing.func_176730_m();
				
				// Randomly rotate the forward dir a bit...
				Vec3d curDir = prevDir.func_72441_c(randomDir.func_177958_n(), 0, randomDir.func_177952_p()).func_72432_b();
				if(i > 0)
					curDir = curDir.func_178785_b((float) (rand.rand.nextGaussian() * 0.017453292519943 * 2)).func_72432_b();
				
				// Each link moves 16 blocks horizontally and drops 6 blocks on the first link, 12
				// afterwards.
				Vec3d dir = curDir.func_186678_a(16).func_72441_c(0, i == 0 ? -6 : -12, 0);
				prevDir = curDir;
				
				BlockPos nextChain = roomDeeper.func_177963_a(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c);
				PyramidLine line;
				
				line = new PyramidLine();
				line.start = roomDeeper;
				line.end = nextChain;
				line.radius = 3;
				line.length = (float) Math.sqrt(roomEntrance.func_177951_i(firstZigZag));
				clearLines.add(line);
				
				// The first link gets no brick shell; later ones get radius-5 walls.
				if(i > 0)
				{
					line = new PyramidLine();
					line.start = roomDeeper;
					line.end = nextChain;
					line.radius = 5;
					line.length = (float) Math.sqrt(roomEntrance.func_177951_i(firstZigZag));
					wallLines.add(line);
				}
				
				roomDeeper = nextChain;
				
				// Stops once the layer at the new end is caverns or deeper.
				if(EnumLayer.CAVERNS.thisOrLower(size.getWorldLayer(roomDeeper)))
					break;
			}
			
			// Wall spheres come before any clearing so the radius-3 tunnels leave a 2-block brick
			// lining.
			for(var wallLine : wallLines)
			{
				var walker = wallLine.walkPositions(2F / wallLine.length);
				while(walker.hasNext())
				{
					var airPos = walker.next();
					SphereGenerator.generate(airPos, wallLine.radius, this::placeWall);
				}
			}
			
			// Hollows a room 12 by 12 (offsets -6 to 5) and 4 tall, starting at floor level.
			for(int x = -6; x < 6; ++x)
				for(int z = -6; z < 6; ++z)
					for(int y = 0; y < 4; ++y)
					{
						BlockPos clearPos = roomCenterFloor.func_177982_a(x, y, z);
						clearBlock(clearPos);
					}
			
			for(var clearLine : clearLines)
			{
				var walker = clearLine.walkPositions(2F / clearLine.length);
				while(walker.hasNext())
				{
					var airPos = walker.next();
					SphereGenerator.generate(airPos, clearLine.radius, this::clearBlock);
				}
			}
			
			// After clearing, every queued treasury, bag and pot position is set back to bricks.
			placedPositions.forEach(this::placeWall);
		}
		return finish(true);
	}
	
	/**
	 * Segment for sphere sweeps; radius and length are set by the caller, and walkPositions
	 * divides by length.
	 */
	public static class PyramidLine
	{
		public float radius, length;
		public BlockPos start, end;
		
		/**
		 * Advances progress by step / length per point, clamps it to 0..1 when sampling, and stops
		 * once it reaches 1, so end itself may not be returned.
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
		 * Linear interpolation between start and end by progress.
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
