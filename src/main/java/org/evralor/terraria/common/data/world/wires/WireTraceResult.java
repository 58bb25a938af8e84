package org.evralor.terraria.common.data.world.wires;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/**
 * The first block with wires along a ray: the block, the face the ray entered through and where.
 */
public class WireTraceResult
{
	public final BlockPos targetPos;
	/**
	 * This stays UP when the ray starts inside a wired block, and hitVec is then the start point.
	 */
	public final EnumFacing sideHit;
	public final Vec3d hitVec;

	public WireTraceResult(BlockPos targetPos, EnumFacing sideHit, Vec3d hitVec)
	{
		this.targetPos = targetPos;
		this.sideHit = sideHit;
		this.hitVec = hitVec;
	}
}
