package org.evralor.terraria.utils.home;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.npc.NPCType;

/**
 * A room an NPC can live in, as found by HouseValidator. All positions are BlockPos longs.
 */
public class House
{
	/**
	 * -1 until an id is assigned; revalidate carries it over to a rescanned house.
	 */
	public int hid = -1;
	/**
	 * The room was closed off (by walls and entrances) and met the requirements when scanned.
	 */
	public boolean enclosed;
	public NPCType occuppant;

	/**
	 * The room's inside, entrances and furniture included.
	 */
	public final LongSet visited = new LongOpenHashSet();
	public final LongSet exits = new LongOpenHashSet();
	public final LongSet lights = new LongOpenHashSet();
	public final LongSet tables = new LongOpenHashSet();
	public final LongSet chairs = new LongOpenHashSet();
	/**
	 * Full blocks bounding the room; getArea includes them in the box.
	 */
	public final LongSet walls = new LongOpenHashSet();

	public boolean isValid()
	{
		// A new House has enclosed false, so it is never valid.
		return enclosed && !visited.isEmpty();
	}

	public boolean isOccupied()
	{
		return occuppant != null;
	}

	public NPCType getOccuppant()
	{
		return occuppant;
	}

	/**
	 * The inside position closest to the middle of the room (entrances left out when possible).
	 */
	public BlockPos getCenter()
	{
		// An empty room has no centre, so the origin is returned rather than null.
		if(visited.isEmpty()) return BlockPos.field_177992_a;
		double x = 0, y = 0, z = 0;
		for(long l : visited)
		{
			BlockPos p = BlockPos.func_177969_a(l);
			x += p.func_177958_n();
			y += p.func_177956_o();
			z += p.func_177952_p();
		}
		int n = visited.size();
		x /= n;
		y /= n;
		z /= n;
		BlockPos best = null;
		double bestDist = Double.MAX_VALUE;
		for(long l : visited)
		{
			// Entrances are skipped unless every inside position is one, so the centre is not a
			// doorway whenever another spot exists.
			if(exits.contains(l) && exits.size() < visited.size()) continue;
			BlockPos p = BlockPos.func_177969_a(l);
			// Squared distance to the mean point, e.g. inside (0,0,0), (2,0,0), (4,0,0) has mean
			// (2,0,0) and picks (2,0,0). On a tie the first found is kept.
			double d = p.func_177954_c(x, y, z);
			if(d < bestDist)
			{
				bestDist = d;
				best = p;
			}
		}
		// Not null here: visited is non-empty, and if all its positions are exits none is skipped.
		return best;
	}

	public Area getArea()
	{
		int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, minZ = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE, maxZ = Integer.MIN_VALUE;
		// Walls are part of the box, so the area covers the room's shell as well as its inside.
		for(LongSet set : new LongSet[] { visited, walls })
			for(long l : set)
			{
				BlockPos p = BlockPos.func_177969_a(l);
				minX = Math.min(minX, p.func_177958_n());
				minY = Math.min(minY, p.func_177956_o());
				minZ = Math.min(minZ, p.func_177952_p());
				maxX = Math.max(maxX, p.func_177958_n());
				maxY = Math.max(maxY, p.func_177956_o());
				maxZ = Math.max(maxZ, p.func_177952_p());
			}
		// Both sets empty leaves min above max; a zero-size area at the origin is returned.
		if(minX > maxX) return new Area(BlockPos.field_177992_a, BlockPos.field_177992_a);
		return new Area(new BlockPos(minX, minY, minZ), new BlockPos(maxX, maxY, maxZ));
	}

	/**
	 * Scans the room again from its centre. Returns this house when its inside and validity are
	 * unchanged, otherwise the new scan, which keeps this house's id and occupant.
	 */
	public House revalidate(World world)
	{
		// The new scan starts from the old centre; if that is now a wall, the validator gets one
		// retry at a neighbouring position.
		House nh = HouseValidator.defineHouseFromInside(world, getCenter());
		// Walls are not compared, so a change in the shell alone keeps this house.
		if(nh.isValid() == isValid() && housesInteriorEquals(nh) && nh.exits.equals(exits) && nh.lights.equals(lights) && nh.tables.equals(tables) && nh.chairs.equals(chairs))
			return this;
		// The new house keeps the old identity and resident.
		nh.hid = hid;
		nh.occuppant = occuppant;
		return nh;
	}

	public boolean intersects(House other)
	{
		// Looping over the smaller set keeps the cost at the size of the smaller room.
		LongSet small = visited.size() < other.visited.size() ? visited : other.visited;
		LongSet big = small == visited ? other.visited : visited;
		for(long l : small)
			if(big.contains(l)) return true;
		return false;
	}

	public boolean intersects(BlockPos pos)
	{
		return visited.contains(pos.func_177986_g());
	}

	public boolean housesInteriorEquals(House other)
	{
		return other != null && visited.equals(other.visited);
	}

	/**
	 * The entrance closest to the given position; face receives the horizontal direction from it
	 * into the room. Null when the house has no entrance.
	 */
	public BlockPos findEntrance(World world, BlockPos from, AtomicReference<EnumFacing> face)
	{
		BlockPos best = null;
		double bestDist = Double.MAX_VALUE;
		EnumFacing bestFace = null;
		for(long l : exits)
		{
			BlockPos p = BlockPos.func_177969_a(l);
			EnumFacing inside = null;
			// An entrance counts only when it touches an inside position that is not itself an
			// entrance; others are skipped.
			for(EnumFacing f : EnumFacing.field_176754_o)
			{
				long n = p.func_177972_a(f).func_177986_g();
				if(visited.contains(n) && !exits.contains(n))
				{
					inside = f;
					break;
				}
			}
			if(inside == null) continue;
			double d = p.func_177951_i(from);
			if(d < bestDist)
			{
				bestDist = d;
				best = p;
				bestFace = inside;
			}
		}
		// face is left untouched when no entrance qualifies.
		if(best != null) face.set(bestFace);
		return best;
	}

	public static class Area
	{
		public final BlockPos min, max;

		public Area(BlockPos min, BlockPos max)
		{
			this.min = min;
			this.max = max;
		}

		public boolean isLoaded(World world)
		{
			return world.func_175707_a(min, max);
		}
	}
}
