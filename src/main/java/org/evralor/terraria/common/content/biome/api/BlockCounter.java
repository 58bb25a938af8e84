/*
 * Counts blocks in an area by block and by exact state, at most once per position: the first state
 * recorded at a position counts and later records for it are ignored. One counter can be merged
 * into another through count(BlockCounter).
 */
package org.evralor.terraria.common.content.biome.api;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

public class BlockCounter
{
	final Map<BlockPos, IBlockState> positioned = new HashMap<>();
	final Object2IntMap<IBlockState> states = new Object2IntOpenHashMap<>();
	final Object2IntMap<Block> blocks = new Object2IntOpenHashMap<>();

	public int getBlockCount(Iterable<Block> allBlocks)
	{
		int counter = 0;
		for(Block b : allBlocks)
			counter += getBlockCount(b);
		return counter;
	}

	public int getBlockCount(Block block)
	{
		// A block never counted reads as the map's default return value, which is 0 for a new
		// fastutil map.
		return blocks.getInt(block);
	}

	public int getStateCount(IBlockState state)
	{
		return states.getInt(state);
	}

	public void reset()
	{
		positioned.clear();
		states.clear();
		blocks.clear();
	}

	public void count(BlockCounter c)
	{
		// Adds weight 1 per position, so an amount other than 1 given to the three-argument count
		// is not carried over; positions this counter already holds are skipped.
		for(BlockPos p : c.positioned.keySet())
			count(p, c.positioned.get(p));
	}

	public void count(BlockPos pos, IBlockState state, int amt)
	{
		// A repeated position is ignored even if its state or amount differs, so the first call
		// for a position is the one that counts.
		if(positioned.containsKey(pos))
			return;

		Block blk = state.func_177230_c();

		blocks.put(blk, getBlockCount(blk) + amt);
		states.put(state, getStateCount(state) + amt);

		positioned.put(pos, state);
	}

	public void count(BlockPos pos, IBlockState state)
	{
		count(pos, state, 1);
	}
}
