/*
 * Abstracts block ray tracing between two points so callers need no World reference. Both
 * factories adapt a World method with the same start and end signature, the second passing its
 * three flags through unchanged.
 */
package org.evralor.terraria.common.projectiles;

import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

@FunctionalInterface
public interface IRayCaster
{
	RayTraceResult rayTraceBlocks(Vec3d start, Vec3d end);
	
	static IRayCaster of(World world)
	{
		return world::func_72933_a;
	}
	
	static IRayCaster of(World world, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock)
	{
		return (start, end) -> world.func_147447_a(start, end, stopOnLiquid, ignoreBlockWithoutBoundingBox, returnLastUncollidableBlock);
	}
}
