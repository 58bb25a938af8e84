/*
 * Drives a slow ground crawler that wanders in random headings, reverses when it hits a wall and
 * pauses now and then; this logic runs only when field_72995_K is false. Each heading is written
 * to DATA_DIRECTION. onLivingUpdatePost reads it back, has no side check, and turns the entity
 * toward it. setDirection sets the same heading from outside, and the random walk replaces it once
 * directionTimer reaches directionLength.
 */
package org.evralor.terraria.common.content.entity.ai.behaviors;

import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.common.data.world.spawn.MobDespawner;

public class PassiveWormAI
		extends AI<EntityCreature>
{
	public Vec2D direction;
	public int directionTimer;
	public int directionLength;
	public int reflectionCD;
	public double velX, velZ;
	public int takeABreak;
	public final DataParameter<Vec3d> DATA_DIRECTION;
	public float moveMultiplier;
	
	public PassiveWormAI(EntityCreature entity, DataParameter<Vec3d> dir, float moveMultiplier)
	{
		super(entity);
		this.DATA_DIRECTION = dir;
		this.moveMultiplier = moveMultiplier;
	}
	
	@Override
	public void onLivingUpdatePre()
	{
		if(!base.field_70170_p.field_72995_K)
		{
			// Old worms that no player can see are removed
			if(base.field_70173_aa >= 2000 && base.field_70170_p instanceof WorldServer && !MobDespawner.isInViewAngleOfAnyPlayer(base, 32))
				base.func_70106_y();
			
			// When field_70173_aa is a multiple of 25, a 1-in-24 roll starts a pause of 100 to 299
			// updates, during which no crawl push is added.
			if(base.field_70173_aa % 25 == 0 && base.func_70681_au().nextInt(24) == 0)
				takeABreak = 100 + base.func_70681_au().nextInt(200);
			
			base.field_70125_A = 0F;
			base.field_70177_z = 0F;
			base.field_70759_as = 0F;
			
			if(takeABreak > 0)
				--takeABreak;
			
			if(base.field_70122_E && takeABreak <= 0)
			{
				// Pick a new random crawl direction once the current one runs out
				if(direction == null || ++directionTimer >= directionLength)
				{
					Random rand = base.func_70681_au();
					directionLength = 200 + rand.nextInt(200);
					directionTimer = 0;
					// Each component is a difference of two uniform floats, so it lies in (-1, 1).
					// Normalizing gives a unit vector, so speed does not depend on the roll.
					direction = new Vec2D(rand.nextFloat() - rand.nextFloat(), rand.nextFloat() - rand.nextFloat()).normalize();
					base.func_184212_Q().func_187227_b(DATA_DIRECTION, new Vec3d(direction.x, 0, direction.y));
				}
				
				if(reflectionCD > 0)
					--reflectionCD;
				
				// Turn around when bumping into a wall
				if(base.field_70123_F && reflectionCD <= 0)
				{
					direction = direction.scale(-1D);
					this.base.func_184212_Q().func_187227_b(DATA_DIRECTION, new Vec3d(direction.x, 0, direction.y));
					// Setting the cooldown to 2 stops the very next update from reversing again
					// while still touching the wall. Adding 80 to the timer brings the next random
					// heading sooner.
					reflectionCD += 2;
					directionTimer += 80;
				}
				
				velX = direction.x * 0.2F;
				velZ = direction.y * 0.2F;
				
				if(!base.func_70089_S())
				{
					velZ = 0;
					velX = 0;
				}
				
				// For a unit heading (1, 0), velX is 0.2, so each update adds 0.2 * 0.025 = 0.005
				// * moveMultiplier to the X motion.
				base.field_70159_w += velX * 0.025F * moveMultiplier;
				base.field_70179_y += velZ * 0.025F * moveMultiplier;
			}
			
			// Knockback along the attacker's look direction
			if(base.field_70737_aN > 0 && base.func_70643_av() != null)
			{
				// This replaces the motion instead of adding to it. The 0.25 speed is split by the
				// pitch: at pitch 0 all of it is horizontal along the attacker's yaw and none is
				// vertical.
				base.field_70159_w = Math.cos(Math.toRadians(base.func_70643_av().field_70177_z + 90)) * 0.25 * Math.cos(Math.toRadians(-base.func_70643_av().field_70125_A));
				base.field_70179_y = Math.sin(Math.toRadians(base.func_70643_av().field_70177_z + 90)) * 0.25 * Math.cos(Math.toRadians(-base.func_70643_av().field_70125_A));
				base.field_70181_x = Math.sin(Math.toRadians(-base.func_70643_av().field_70125_A)) * 0.25;
			}
		}
	}
	
	@Override
	public void onLivingUpdatePost()
	{
		// The synced value is read rather than the direction field, because the field is only
		// assigned in the field_72995_K-false branch and in setDirection.
		Vec3d dir = base.func_184212_Q().func_187225_a(DATA_DIRECTION);
		if(dir != null)
			facePosition(dir.func_178787_e(base.func_174791_d()), 10F, 10F);
	}
	
	public void setDirection(Vec2D dir)
	{
		// The timers are left untouched, so this heading lasts only until directionTimer reaches
		// directionLength.
		this.direction = dir.normalize();
		this.base.func_184212_Q().func_187227_b(DATA_DIRECTION, new Vec3d(direction.x, 0, direction.y));
	}
}
