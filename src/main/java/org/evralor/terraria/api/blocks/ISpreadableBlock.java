package org.evralor.terraria.api.blocks;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block that spreads over the blocks touching it (mushroom grass over mud).
 */
public interface ISpreadableBlock
{
	/**
	 * @return the state the neighbour becomes, or null when this block does not spread onto it.
	 */
	@Nullable
	IBlockState spreadOnto(World world, BlockPos pos, IBlockState state);

	/**
	 * Lets the spreadable block at the position spread, over at most the given number of blocks.
	 */
	static void spread(World world, BlockPos pos, int maxBlocks)
	{
		IBlockState origin = world.func_180495_p(pos);
		if(!(origin.func_177230_c() instanceof ISpreadableBlock))
			return;
		Deque<BlockPos> queue = new ArrayDeque<>();
		Set<BlockPos> seen = new HashSet<>();
		queue.add(pos);
		// The origin is marked as seen, so it is never offered to itself as a target.
		seen.add(pos);
		int spread = 0;
		while(!queue.isEmpty() && spread < maxBlocks)
		{
			BlockPos at = queue.poll();
			IBlockState here = world.func_180495_p(at);
			// A queued position may no longer hold a spreadable block, since spreadOnto can return
			// any state. Such positions do not spread further.
			if(!(here.func_177230_c() instanceof ISpreadableBlock))
				continue;
			ISpreadableBlock sb = (ISpreadableBlock) here.func_177230_c();
			for(EnumFacing f : EnumFacing.values())
			{
				BlockPos n = at.func_177972_a(f);
				// Unloaded positions are skipped, so spreading never loads chunks. They stay
				// marked as seen and are not retried in this call.
				if(!seen.add(n) || !world.func_175667_e(n))
					continue;
				// Each block that has spread decides for its own neighbours, so later steps may
				// follow different rules from the origin.
				IBlockState to = sb.spreadOnto(world, n, world.func_180495_p(n));
				if(to != null)
				{
					// Flag 2 sends the change to clients without triggering neighbour updates.
					world.func_180501_a(n, to, 2);
					queue.add(n);
					// Stops at exactly maxBlocks changes. A maxBlocks of 0 or less spreads
					// nothing.
					if(++spread >= maxBlocks)
						break;
				}
			}
		}
	}
}
