/*
 * Configures a movable for a straight path: apply copies the stored motion vector onto it, sets
 * acceleration to a Vec3d library constant and sets friction to (1, 1, 1).
 */
package org.evralor.terraria.common.projectiles.trajectories;

import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.common.projectiles.IMovable;
import org.evralor.terraria.common.projectiles.ITrajectory;

public class TrajectoryStraightLine
		implements ITrajectory
{
	public static final Vec3d ONE = new Vec3d(1, 1, 1);
	
	/**
	 * The same instance is handed to every movable this trajectory is applied to.
	 */
	public final Vec3d motion;
	
	public TrajectoryStraightLine(Vec3d motion)
	{
		this.motion = motion;
	}
	
	@Override
	public void apply(IMovable movable)
	{
		movable.setMotion(motion);
		movable.setAcceleration(Vec3d.field_186680_a);
		movable.setFriction(ONE);
	}
}
