/*
 * Sets a projectile's motion and facing from an aim. The angle overloads turn yaw and pitch into a
 * direction. shoot then normalizes that direction, adds random spread, scales it by velocity and
 * writes the facing that matches the result.
 */
package org.evralor.terraria.utils.server;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.MathHelper;

/**
 * Aims projectiles along a direction without adding the shooter's own motion, which vanilla's
 * throwing does.
 */
public class EntityThrowableShooter
{
	public static void shootNoThrowerVelocity(Entity projectile, Entity shooter, float velocity, float inaccuracy)
	{
		// Aims along the shooter's own yaw and pitch.
		shootNoThrowerVelocity(projectile, shooter, velocity, inaccuracy, shooter.field_70177_z, shooter.field_70125_A);
	}
	
	public static void shootNoThrowerVelocity(Entity projectile, Entity shooter, float velocity, float inaccuracy, float yaw, float pitch)
	{
		// Degrees-to-radians factor.
		float rad = 0.017453292F;
		// Yaw 0 and pitch 0 give (0,0,1). A positive pitch makes y negative, so the shot points
		// downward.
		double x = -MathHelper.func_76126_a(yaw * rad) * MathHelper.func_76134_b(pitch * rad);
		double y = -MathHelper.func_76126_a(pitch * rad);
		double z = MathHelper.func_76134_b(yaw * rad) * MathHelper.func_76134_b(pitch * rad);
		shoot(projectile, x, y, z, velocity, inaccuracy);
	}
	
	public static void shoot(Entity projectile, double x, double y, double z, float velocity, float inaccuracy)
	{
		double len = Math.sqrt(x * x + y * y + z * z);
		// A near-zero direction cannot be normalized, so the projectile is left unchanged.
		if(len < 1.0E-7D) return;
		// Gaussian spread per axis grows with inaccuracy, and inaccuracy 0 adds none.
		x = x / len + projectile.field_70170_p.field_73012_v.nextGaussian() * 0.0075D * inaccuracy;
		y = y / len + projectile.field_70170_p.field_73012_v.nextGaussian() * 0.0075D * inaccuracy;
		z = z / len + projectile.field_70170_p.field_73012_v.nextGaussian() * 0.0075D * inaccuracy;
		projectile.field_70159_w = x * velocity;
		projectile.field_70181_x = y * velocity;
		projectile.field_70179_y = z * velocity;
		float horizontal = (float) Math.sqrt(x * x + z * z);
		// Yaw and pitch are derived from the final direction in degrees, and the same angles are
		// also copied into the second pair of rotation fields.
		projectile.field_70177_z = (float) (MathHelper.func_181159_b(x, z) * (180D / Math.PI));
		projectile.field_70125_A = (float) (MathHelper.func_181159_b(y, horizontal) * (180D / Math.PI));
		projectile.field_70126_B = projectile.field_70177_z;
		projectile.field_70127_C = projectile.field_70125_A;
	}
	
	/**
	 * Moves the projectile sideways, towards the given hand, by distance times 0.3 blocks, so it
	 * leaves from the hand rather than the eyes.
	 */
	public static void offsetForPlayer(EntityPlayer player, Entity projectile, EnumHandSide hand, float distance)
	{
		float yaw = player.field_70177_z * 0.017453292F;
		double side = (hand == EnumHandSide.RIGHT ? 1 : -1) * distance * 0.3D;
		// Right hand, distance 1 and yaw 0 give side 0.3, so dx = -0.3 and dz = 0.
		double dx = -MathHelper.func_76134_b(yaw) * side;
		double dz = -MathHelper.func_76126_a(yaw) * side;
		projectile.func_70107_b(projectile.field_70165_t + dx, projectile.field_70163_u, projectile.field_70161_v + dz);
	}
}
