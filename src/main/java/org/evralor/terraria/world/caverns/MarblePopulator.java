/*
 * Builds a marble formation by first planning it on a coarse grid of 3-block slabs and then
 * stamping those slabs into the world. place samples the world to decide which slabs are solid and
 * which keep a wall. SmoothSlope then turns solid slabs with certain neighbours into sloped
 * shapes, and placeSlab writes marble or clears blocks according to each slab's SlabState mask.
 * The slabs map is instance state that each place call fills and then clears.
 */
package org.evralor.terraria.world.caverns;

import com.zeitheron.hammercore.utils.XYZMap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.IOreGenReplaceable;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.math.MVector3;
import org.evralor.terraria.utils.math.Vector4;
import org.evralor.terraria.world.api.Pos;

public class MarblePopulator
{
	/**
	 * Scale factor of slab size
	 */
	private static final int SCALE = 3;
	
	/**
	 * Grid indices run from -1 to the slab count on each axis; cells missing from the map read as
	 * empty, wall-less slabs through getSlab.
	 */
	private final XYZMap<Slab> slabs = new XYZMap<>();
	
	final World world;
	final ImprovedRandom random;
	
	public MarblePopulator(World world, ImprovedRandom random)
	{
		this.world = world;
		this.random = random;
	}
	
	/**
	 * Returns true in every case. view is shifted in place to the structure's corner, so the
	 * caller's vector is changed.
	 */
	public boolean place(MVector3 view)
	{
		// Size in slabs
		int spawnOriginX = random.next(80, 150) / SCALE;
		// A draw of 120 for X gives 40 slabs, or 120 blocks; a draw of 50 for Y gives 16 slabs
		// after integer division.
		int spawnOriginY = random.next(40, 60) / SCALE;
		int spawnOriginZ = random.next(80, 150) / SCALE;
		
		int topSlope = random.next(20, 30);
		
		// Taper is just the tapering of the slope in the middle
		int taper = (spawnOriginY * SCALE - topSlope) / SCALE;
		
		// Center the structure on the given position
		view.x -= spawnOriginX * SCALE / 2;
		view.y -= spawnOriginY * SCALE / 2;
		view.z -= spawnOriginZ * SCALE / 2;
		
		// The loop covers a one-slab border around the grid so that SmoothSlope can read the
		// neighbours of edge slabs.
		for(int x = -1; x < spawnOriginX + 1; x++)
		{
			// With 40 slabs, x = 20 gives xoff 0.5 and roundx 0, while x = 0 gives xoff 0 and
			// roundx -2, so roundx peaks in the middle.
			double xoff = ((double) (x - spawnOriginX / 2) / spawnOriginX) + 0.5;
			int roundx = (int) ((0.5 - Math.abs(xoff - 0.5)) * 5) - 2;
			
			for(int z = -1; z < spawnOriginZ + 1; z++)
			{
				double zoff = ((double) (z - spawnOriginZ / 2) / spawnOriginZ) + 0.5;
				int roundz = (int) ((0.5 - Math.abs(zoff - 0.5)) * 5) - 2;
				
				for(int y = -1; y < spawnOriginY + 1; y++)
				{
					// Whether the slab keeps its wall and whether it is solid
					boolean outerShell = true;
					boolean density = false;
					
					// Whether the world area under this slab is already solid
					boolean averageDensity = IsGroupSolid(world, Pos.of(x * SCALE + view.x, y * SCALE + view.y, z * SCALE + view.z), SCALE);
					
					// Vertical profile, tapered along X, then along Z
					int roundy = Math.abs(y - spawnOriginY / 2) - taper / 4;
					
					// The summed profile picks a band: above 3 the slab follows the world and
					// loses its wall; 1 to 3 is solid on the upper half or where the world is
					// solid; exactly 0 is a coin flip on that same condition. Below 0 the defaults
					// stay, a walled but empty slab.
					if(roundy + roundx > 3)
					{
						density = averageDensity;
						outerShell = false;
					} else if(roundy + roundx > 0)
					{
						density = (((y - spawnOriginY / 2) > 0) || averageDensity);
						outerShell = ((y - spawnOriginY / 2) < 0 || (roundy + roundx) <= 2);
					} else if((roundy + roundx) == 0)
					{
						density = ((random.nextInt(2) == 0 && (((y - spawnOriginY / 2) > 0) || averageDensity)));
					}
					
					// The Z pass overwrites the X result wherever its sum is 0 or more, so the X
					// result survives only where the Z sum is negative.
					roundy = Math.abs(y - spawnOriginY / 2) - taper / 4;
					
					if((roundy + roundz) > 3)
					{
						density = averageDensity;
						outerShell = false;
					} else if((roundy + roundz) > 0)
					{
						density = (((y - spawnOriginY / 2) > 0) || averageDensity);
						outerShell = ((y - spawnOriginY / 2) < 0 || (roundy + roundz) <= 2);
					} else if((roundy + roundz) == 0)
					{
						density = ((random.nextInt(2) == 0 && (((y - spawnOriginY / 2) > 0) || averageDensity)));
					}
					
					
					// Past a threshold of 0.35 plus up to 0.1 from the middle, on X or on Z, slabs
					// over ground that is not solid become empty and wall-less.
					if(Math.abs(xoff - 0.5) > (0.35F + 0.1F * random.nextFloat()) && !averageDensity)
					{
						outerShell = density = false;
					}
					
					if(Math.abs(zoff - 0.5) > (0.35F + 0.1F * random.nextFloat()) && !averageDensity)
					{
						outerShell = density = false;
					}
					
					slabs.setOnPos(x, y, z, Slab.Create(density ? SlabState.SOLID : SlabState.EMPTY, outerShell));
				}
			}
		}
		
		// Smoothing reads neighbours that may already have been reshaped in this pass. It only
		// reads isSolid, and reshaping never turns a solid slab empty, so the visiting order does
		// not change the result.
		for(int x = 0; x < spawnOriginX; x++)
		{
			for(int z = 0; z < spawnOriginZ; z++)
			{
				for(int y = 0; y < spawnOriginY; y++)
				{
					SmoothSlope(x + 1, y + 1, z + 1);
				}
			}
		}
		
		int midX = spawnOriginX / 2;
		int midY = spawnOriginY / 2;
		
		int sloped = (midY + 1) * (midY + 1);
		// Three random heights in -1 to 1 that the column offset interpolates between.
		float last = random.nextFloat() * 2 - 1, last1 = random.nextFloat() * 2 - 1, last2 = random.nextFloat() * 2 - 1;
		
		float yOffset = 0;
		
		for(int x = 0; x <= spawnOriginX; x++)
		{
			for(int z = 0; z <= spawnOriginZ; z++)
			{
				// Vertical half-extent of the placed column shrinks towards the X edges
				float relativeX = ((float) midY / (float) midX) * (x - midX);
				float relativeZ = ((float) midY / (float) midX) * (z - midX);
				// With midY 8 and midX 20, sloped is 81; x = 20 gives delta 8, and x = 0 gives
				// relativeX -8 and delta sqrt(81 - 64) = 4.
				int delta = Math.min(midY, (int) Math.sqrt(Math.max(0, sloped - relativeX * relativeX)));
				
				// The first half of the columns blends last to last1 and the second half last1 to
				// last2; with 40 slabs, x = 10 and x = 30 both pass a fraction of 0.5.
				if(z == 0 && x >= spawnOriginX / 2)
				{
					// yOffset accumulates once per x column, at its first z cell.
					yOffset += Vector4.clampedLerp(last1, last2, ((float) x / (float) (spawnOriginX / 2)) - 1);
				} else if(z == 0)
				{
					yOffset += Vector4.clampedLerp(last, last1, ((float) x / (float) (spawnOriginX / 2)));
				}
				
				// Indices are shifted by one for the border. Every slab in the range is placed, so
				// empty slabs clear replaceable blocks.
				for(int y = midY - delta; y <= midY + delta; y++)
				{
					placeSlab(getSlab(x + 1, y + 1, z + 1), x * SCALE + (int) view.x, y * SCALE + (int) view.y + (int) yOffset, z * SCALE + (int) view.z, SCALE);
				}
			}
		}
		
		// Clearing the grid lets the same populator run place again from an empty plan.
		slabs.clear();
		return true;
	}
	
	/**
	 * Stamps one slab over offsets -1 to size on X and Z, with edge rows skipped on coin flips.
	 * The vertical range posXO to posXL starts at 0 to size and only widens, once per X row when
	 * sym is set and otherwise once per Z cell, carrying over into later rows. Only blocks
	 * implementing IOreGenReplaceable are touched.
	 */
	private void placeSlab(Slab slab, int x, int y, int z, int size)
	{
		IBlockState block = BlocksTC.MARBLE.func_176223_P();
		int mod = size + 1, offset = -1;
		int posXO = 0, posXL = size;
		
		boolean sym = random.nextBoolean();
		
		for(int xy = offset; xy < mod; xy++)
		{
			// Randomly skip the edge rows
			if(xy == offset || xy == mod - 1)
				if(random.nextInt(2) == 0)
					continue;
					
					if(sym)
			{
				// Randomly widen the vertical range
				if(random.nextInt(2) == 0)
					posXO--;
					
					if(random.nextInt(2) == 0)
					posXL++;
			}
			
			for(int yz = offset; yz < mod; yz++)
			{
				if((yz == offset || yz == mod - 1) && random.nextInt(2) == 0)
					continue;
					
					if(!sym)
				{
					if(random.nextInt(2) == 0)
						posXO--;
						
						if(random.nextInt(2) == 0)
						posXL++;
				}
				
				for(int xz = posXO; xz < posXL; xz++)
				{
					BlockPos pos = Pos.of(x + xy, y + xz, z + yz);
					IBlockState state = world.func_180495_p(pos);
					
					if(state.func_177230_c() instanceof IOreGenReplaceable)
					{
						// For HALF_BRICK with size 3, vertical offsets of 1 and up become marble
						// and lower ones are cleared.
						if(slab.state.test(xy, xz, size))
							world.func_175656_a(pos, block);
						else
							world.func_175698_g(pos);
					}
				}
			}
		}
	}
	
	private Slab getSlab(int x, int y, int z)
	{
		Slab slab = slabs.getOnPos(x, y, z);
		// Cells outside the plan count as open space when neighbours are smoothed.
		return slab == null ? new Slab(SlabState.EMPTY, false) : slab;
	}
	
	/**
	 * The hash packs the y - 1 neighbour as 8, y + 1 as 4, x - 1 as 2 and x + 1 as 1. For example,
	 * a slab with only y + 1 and x + 1 solid gives 5 and becomes BOTTOM_RIGHT_FILLED, and a slab
	 * with all four solid gives 15 and stays SOLID.
	 */
	private void SmoothSlope(int x, int y, int z)
	{
		Slab current = getSlab(x, y, z);
		
		if(current.isSolid)
		{
			// Check surrounding blocks for density
			boolean above = getSlab(x, y - 1, z).isSolid;
			boolean top = getSlab(x, y + 1, z).isSolid;
			boolean left = getSlab(x - 1, y, z).isSolid;
			boolean right = getSlab(x + 1, y, z).isSolid;
			boolean toward = getSlab(x, y, z - 1).isSolid;
			boolean away = getSlab(x, y, z + 1).isSolid;
			
			// Convert the boolean to a bitwise hash information
			int hash = (above ? 1 * 8 : 0) | (top ? 1 * 4 : 0) | (left ? 1 * 2 : 0) | (right ? 1 : 0);
			SlabState state;
			
			switch(hash)
			{
				case 4:
					state = SlabState.HALF_BRICK;
					break;
				case 5: // top right
					state = SlabState.BOTTOM_RIGHT_FILLED;
					break;
				case 6: // top left
					state = SlabState.BOTTOM_LEFT_FILLED;
					break;
				case 9: // bottom right
					state = SlabState.TOP_RIGHT_FILLED;
					break;
				case 10: // bottom left
					state = SlabState.TOP_LEFT_FILLED;
					break;
				default:
					state = SlabState.SOLID;
			}
			
			slabs.setOnPos(x, y, z, current.WithState(state));
		}
	}
	
	/**
	 * Counts positions in the size-cubed box starting at pos that pass the world test, against
	 * size / 4 * 3 in integer maths; for size 3 that limit is 0, so one passing block out of 27 is
	 * enough.
	 */
	private boolean IsGroupSolid(World world, BlockPos pos, int size)
	{
		int counter = 0;
		
		for(int x = 0; x < size; ++x)
		{
			for(int y = 0; y < size; ++y)
			{
				for(int z = 0; z < size; ++z)
				{
					if(world.func_175665_u(pos.func_177982_a(x, y, z)))
					{
						++counter;
					}
				}
			}
		}
		
		return counter > (size / 4 * 3);
	}
	
	/**
	 * Masks over a slab's local X offset i and vertical offset j. With scale 3,
	 * BOTTOM_RIGHT_FILLED accepts i >= 3 - j, so at j = 1 only i of 2 and up.
	 */
	@FunctionalInterface
	private interface SlabState
	{
		SlabState EMPTY = (i, j, scale) -> false;
		SlabState SOLID = (i, j, scale) -> true;
		SlabState HALF_BRICK = (i, j, scale) -> j >= scale / 2;
		SlabState BOTTOM_RIGHT_FILLED = (i, j, scale) -> i >= scale - j;
		SlabState BOTTOM_LEFT_FILLED = (i, j, scale) -> i < j;
		SlabState TOP_RIGHT_FILLED = (i, j, scale) -> i > j;
		SlabState TOP_LEFT_FILLED = (i, j, scale) -> i < scale - j;
		
		boolean test(int i, int j, int scale);
	}
	
	/**
	 * isSolid compares state to the EMPTY constant by reference, so only that exact instance
	 * counts as empty.
	 */
	private static class Slab
	{
		public final MarblePopulator.SlabState state;
		public final boolean hasWall;
		public final boolean isSolid;
		
		private Slab(MarblePopulator.SlabState state, boolean hasWall)
		{
			this.state = state;
			this.hasWall = hasWall;
			this.isSolid = state != MarblePopulator.SlabState.EMPTY;
		}
		
		/**
		 * Returns a copy with the new mask and the same wall flag.
		 */
		public Slab WithState(MarblePopulator.SlabState march)
		{
			return new Slab(march, hasWall);
		}
		
		public static Slab Create(MarblePopulator.SlabState state, boolean hasWall)
		{
			return new Slab(state, hasWall);
		}
	}
}
