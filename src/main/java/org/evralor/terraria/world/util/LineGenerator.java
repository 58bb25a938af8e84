/*
 * Walks a straight line between two block positions in quarter-block steps, from the first
 * position to the second, and passes each block it crosses to a callback once, along with a
 * progress fraction in [0, 1].
 */
package org.evralor.terraria.world.util;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class LineGenerator
{
	private final BlockPos pos1, pos2;

	public LineGenerator(BlockPos pos1, BlockPos pos2)
	{
		this.pos1 = pos1.func_185334_h();
		this.pos2 = pos2.func_185334_h();
	}

	public void generate(ILineGenerator genByPos)
	{
		// The length is rounded up, and the loop runs up to and including it, so a length of 3
		// gives 13 samples.
		double distance = Math.ceil(pos1.func_185332_f(pos2.func_177958_n(), pos2.func_177956_o(), pos2.func_177952_p()));
		Vec3d direction = new Vec3d(pos2).func_178788_d(new Vec3d(pos1)).func_72432_b();

		Set<BlockPos> calculated = new HashSet<>();

		for(double i = 0; i <= distance; i += 0.25D)
		{
			Vec3d shft = direction.func_186678_a(i);
			// Several quarter steps fall in the same block, so the set makes sure the callback
			// sees each block only once.
			BlockPos dst = pos1.func_177963_a(shft.field_72450_a, shft.field_72448_b, shft.field_72449_c);
			if(!calculated.contains(dst))
			{
				calculated.add(dst);
				genByPos.generate(dst, i / distance);
			}
		}
	}

	public static void generate(BlockPos pos1, BlockPos pos2, ILineGenerator generator)
	{
		new LineGenerator(pos1, pos2).generate(generator);
	}

	@FunctionalInterface
	public interface ILineGenerator
	{
		void generate(BlockPos pos, double progress);
	}
}
