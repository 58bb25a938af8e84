package org.evralor.terraria.api.blocks;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block that pops off (breaks with its drops) when what holds it is gone.
 */
public interface IPoppableBlock
{
	boolean canPoppableStay(World world, BlockPos pos, IBlockState state);

	/**
	 * Pops every poppable block around the position that can no longer stay, and then those that
	 * depended on them.
	 */
	static void popAllDependentBlocks(World world, BlockPos pos)
	{
		Deque<BlockPos> queue = new ArrayDeque<>();
		Set<BlockPos> seen = new HashSet<>();
		queue.add(pos);
		// Stops after 4096 visited positions, so a huge connected structure cannot keep the loop
		// going for long.
		while(!queue.isEmpty() && seen.size() < 4096)
		{
			BlockPos at = queue.poll();
			for(EnumFacing f : EnumFacing.values())
			{
				BlockPos n = at.func_177972_a(f);
				// Each position is checked once, even when it is reached from several sides.
				if(!seen.add(n))
					continue;
				IBlockState state = world.func_180495_p(n);
				if(state.func_177230_c() instanceof IPoppableBlock && !((IPoppableBlock) state.func_177230_c()).canPoppableStay(world, n, state))
				{
					world.func_175655_b(n, true);
					// Only blocks that actually popped extend the search, so blocks that stay put
					// end it there.
					queue.add(n);
				}
			}
		}
	}
}
