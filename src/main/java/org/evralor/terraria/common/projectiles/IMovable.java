/*
 * Exposes a moving body's position, motion, acceleration and friction as Vec3d values that a
 * trajectory can read and replace.
 */
package org.evralor.terraria.common.projectiles;

import net.minecraft.util.math.Vec3d;

public interface IMovable
{
	Vec3d getPosition();
	
	Vec3d getMotion();
	
	Vec3d getAcceleration();
	
	Vec3d getFriction();
	
	void setPosition(Vec3d position);
	
	void setMotion(Vec3d motion);
	
	void setAcceleration(Vec3d acceleration);
	
	void setFriction(Vec3d friction);
}
