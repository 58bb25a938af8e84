package org.evralor.terraria.utils.home;

import java.util.ArrayDeque;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.IChair;
import org.evralor.terraria.api.blocks.IFurnitureBlock;
import org.evralor.terraria.api.blocks.IHomeEntryBlock;
import org.evralor.terraria.api.blocks.IHouseAir;

/**
 * Finds the room around a position by filling through everything that is not a full block. The
 * fill passes into entrances (IHomeEntryBlock) but not through them. A room counts as a house when
 * the fill ends within MAX_SIZE positions, has at least MIN_SIZE, and the room holds an entrance,
 * a light source, a table and a chair.
 */
public class HouseValidator
{
	public static final int MIN_SIZE = 12;
	/**
	 * The cap ends the fill early in open space, so a cave or the outdoors does not flood the
	 * search.
	 */
	public static final int MAX_SIZE = 750;

	public static House defineHouseFromInside(World world, BlockPos start)
	{
		House house = new House();
		// A null world or start, or a start that fails the check, gives an empty house that is not
		// valid.
		if(world == null || start == null || !world.func_175667_e(start)) return house;

		// A start inside a wall gets one retry at a neighbouring position; a wall there too gives
		// an empty house.
		if(isWall(world, start, world.func_180495_p(start)))
		{
			start = start.func_177984_a();
			if(!world.func_175667_e(start) || isWall(world, start, world.func_180495_p(start))) return house;
		}

		boolean closed = true;
		ArrayDeque<BlockPos> queue = new ArrayDeque<>();
		queue.add(start);
		// The start is marked visited before polling, so it is never queued twice.
		house.visited.add(start.func_177986_g());

		while(!queue.isEmpty())
		{
			BlockPos pos = queue.poll();
			IBlockState state = world.func_180495_p(pos);
			Block block = state.func_177230_c();

			// Light is recorded before the entrance check, so a lit entrance still counts as a
			// light.
			if(state.getLightValue(world, pos) > 0) house.lights.add(pos.func_177986_g());
			if(block instanceof IHomeEntryBlock)
			{
				house.exits.add(pos.func_177986_g());
				// Entrances are inside but not expanded, so the fill does not pass out through a
				// doorway.
				continue;
			}
			// A chair is never counted as a table too.
			if(block instanceof IChair) house.chairs.add(pos.func_177986_g());
			else if(block instanceof IFurnitureBlock && ((IFurnitureBlock) block).canPlaceFurnitureOnTop(world, pos, state))
				house.tables.add(pos.func_177986_g());

			for(EnumFacing f : EnumFacing.values())
			{
				BlockPos next = pos.func_177972_a(f);
				long key = next.func_177986_g();
				// Positions already seen as inside or wall are skipped, so each one is looked up
				// once.
				if(house.visited.contains(key) || house.walls.contains(key)) continue;
				if(!world.func_175667_e(next))
				{
					closed = false;
					// Reaching a position that fails the check makes the room open and stops the
					// fill.
					break;
				}
				IBlockState ns = world.func_180495_p(next);
				if(isWall(world, next, ns))
				{
					house.walls.add(key);
					// A lit full block in the shell also counts as the room's light.
					if(ns.getLightValue(world, next) > 0) house.lights.add(key);
					continue;
				}
				house.visited.add(key);
				queue.add(next);
			}

			// Passing MAX_SIZE also counts as open. Size is checked after each position's
			// neighbours, so visited can end a few above 750.
			if(!closed || house.visited.size() > MAX_SIZE)
			{
				closed = false;
				break;
			}
		}

		house.enclosed = closed
				&& house.visited.size() >= MIN_SIZE
				&& !house.exits.isEmpty()
				&& !house.lights.isEmpty()
				&& !house.tables.isEmpty()
				&& !house.chairs.isEmpty();
		return house;
	}

	/**
	 * Full blocks bound a room; house-air blocks and everything smaller do not.
	 */
	private static boolean isWall(World world, BlockPos pos, IBlockState state)
	{
		Block block = state.func_177230_c();
		if(block instanceof IHouseAir || block instanceof IHomeEntryBlock) return false;
		if(block.isAir(state, world, pos)) return false;
		return state.func_185917_h();
	}
}
