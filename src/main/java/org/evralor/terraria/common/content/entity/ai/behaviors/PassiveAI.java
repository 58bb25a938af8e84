/*
 * Makes a passive mob wander. At intervals it may pick a reachable random destination nearby and
 * path there at a fixed speed, and it refuses at night unless canMoveAtNight is set. While a path
 * is active, the server stores the normalized motion in a synced data parameter, and the mob turns
 * to face along it. The mob is removed after 2400 ticks alive when no player sees it, with a wider
 * range for golden mobs.
 */
package org.evralor.terraria.common.content.entity.ai.behaviors;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLiving;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.common.content.entity.creatures.EntityGolden;
import org.evralor.terraria.common.data.world.spawn.MobDespawner;
import org.evralor.terraria.common.data.world.world.WorldDataTC;

public class PassiveAI
		extends AI<EntityLiving>
{
	/**
	 * Chance per pick of using the unfiltered random-target search instead of a land position; the
	 * field is public and not final, so callers may change it.
	 */
	public float probability = 0.001F;
	protected double x = Double.NaN, y = Double.NaN, z = Double.NaN;
	protected final double speed;
	protected int executionChance = 3;
	protected boolean mustUpdate;
	public boolean executing;
	
	public final DataParameter<Vec3d> direction;
	/**
	 * When false, new wanders start only while the world data reports day.
	 */
	public boolean canMoveAtNight = true;
	
	public PassiveAI(EntityLiving entity, DataParameter<Vec3d> direction, double speed)
	{
		super(entity);
		this.direction = direction;
		this.speed = speed;
	}
	
	@Override
	public void onLivingUpdatePre()
	{
		// Tries only when idle and atTickRate(20) passes. It then has 1 in 20 odds once a
		// destination exists (x, y and z not NaN), or 1 in 3 before the first one.
		if(!executing && atTickRate(20) && base.func_70681_au().nextInt(!Double.isNaN(x) && !Double.isNaN(y) && !Double.isNaN(z) ? 20 : 3) == 0)
			if(canMoveAtNight || WorldDataTC.get(base.field_70170_p).day)
				if(shouldExecute())
				{
					executing = true;
					base.func_70661_as().func_75492_a(x, y, z, speed);
				}
		
		if(!base.func_70661_as().func_75500_f())
		{
			mustUpdate = true;
			if(!base.field_70170_p.field_72995_K)
				base.func_184212_Q().func_187227_b(direction, new Vec3d(base.field_70159_w, base.field_70181_x, base.field_70179_y).func_72432_b());
			// Faces the point one unit ahead along the synced direction, which clients read from
			// the data parameter.
			facePosition(base.func_174791_d().func_178787_e(base.func_184212_Q().func_187225_a(direction)), 10, 10);
		} else
			executing = false;
	}
	
	@Override
	public void onLivingUpdatePost()
	{
		if(!base.field_70170_p.field_72995_K)
		{
			// The range argument is 64 for golden mobs and 16 for others; the check runs only on
			// the server.
			if(base.field_70173_aa >= 2400 && !MobDespawner.isInViewAngleOfAnyPlayer(base, EntityGolden.isGolden(base) ? 64 : 16))
				base.func_70106_y();
		}
	}
	
	public boolean shouldExecute()
	{
		// Returns false with no change when idle for 100 or more ticks with no path since the last
		// pick, or when no position is found; otherwise it stores the position and clears
		// mustUpdate.
		if(!mustUpdate && base.func_70654_ax() >= 100)
			return false;
		else
		{
			Vec3d vec3d = getPosition();
			
			if(vec3d == null)
				return false;
			else
			{
				x = vec3d.field_72450_a;
				y = vec3d.field_72448_b;
				z = vec3d.field_72449_c;
				mustUpdate = false;
				return true;
			}
		}
	}
	
	protected Vec3d getPosition()
	{
		// In water, it tries land within 15 blocks horizontally and 7 vertically, with any
		// reachable spot within 10 as the fallback. On land, a nextFloat below 0.001 picks the
		// unfiltered search; otherwise it takes a land position.
		if(base.func_70090_H())
		{
			Vec3d vec3d = RandomPositionGenerator.getLandPos(base, 15, 7);
			return vec3d == null ? RandomPositionGenerator.findRandomTarget(base, 10, 7) : vec3d;
		} else
			return base.func_70681_au().nextFloat() >= this.probability ? RandomPositionGenerator.getLandPos(base, 10, 7) : RandomPositionGenerator.findRandomTarget(base, 10, 7);
	}
	
	public static class RandomPositionGenerator
	{
		/** the last direction vector used for a directed target search */
		private static Vec3d staticVector = Vec3d.field_186680_a;
		
		@Nullable
		public static Vec3d findRandomTarget(EntityLiving entitycreatureIn, int xz, int y)
		{
			return findRandomTargetBlock(entitycreatureIn, xz, y, null);
		}
		
		@Nullable
		public static Vec3d getLandPos(EntityLiving entity, int horizontalRange, int verticalRange)
		{
			return generateRandomPos(entity, horizontalRange, verticalRange, null, false);
		}
		
		@Nullable
		public static Vec3d findRandomTargetBlockTowards(EntityLiving entitycreatureIn, int xz, int y, Vec3d targetVec3)
		{
			// Vector from the mob to targetVec3, stored in the shared staticVector and used as the
			// half-plane direction.
			staticVector = targetVec3.func_178786_a(entitycreatureIn.field_70165_t, entitycreatureIn.field_70163_u, entitycreatureIn.field_70161_v);
			return findRandomTargetBlock(entitycreatureIn, xz, y, staticVector);
		}
		
		/**
		 * finds a random target in the direction pointing away from the given position
		 */
		@Nullable
		public static Vec3d findRandomTargetBlockAwayFrom(EntityLiving entitycreatureIn, int xz, int y, Vec3d targetVec3)
		{
			// Vector from targetVec3 to the mob, so accepted offsets lie on the side away from it.
			staticVector = (new Vec3d(entitycreatureIn.field_70165_t, entitycreatureIn.field_70163_u, entitycreatureIn.field_70161_v)).func_178788_d(targetVec3);
			return findRandomTargetBlock(entitycreatureIn, xz, y, staticVector);
		}
		
		/**
		 * finds a random target position without moving it above solid blocks
		 */
		@Nullable
		private static Vec3d findRandomTargetBlock(EntityLiving entitycreatureIn, int xz, int y, @Nullable Vec3d targetVec3)
		{
			return generateRandomPos(entitycreatureIn, xz, y, targetVec3, true);
		}
		
		@Nullable
		private static Vec3d generateRandomPos(EntityLiving entity, int horizontalRange, int verticalRange, @Nullable Vec3d target, boolean targetBlock)
		{
			PathNavigate nav = entity.func_70661_as();
			Random random = entity.func_70681_au();
			boolean flag = false;
			float mindist = -99999.0F;
			int bestX = 0, bestY = 0, bestZ = 0;
			
			// Makes ten tries with offsets uniform in [-range, range]; a range of 7 yields 15
			// values from -7 to 7.
			for(int attempt = 0; attempt < 10; ++attempt)
			{
				int offsetX = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
				int offsetY = random.nextInt(2 * verticalRange + 1) - verticalRange;
				int offsetZ = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
				
				// A candidate passes when offsetX*dx + offsetZ*dz >= 0; with a direction of
				// (0,0,-2), offsetZ 4 gives -8 and is skipped.
				if(target == null || (double) offsetX * target.field_72450_a + (double) offsetZ * target.field_72449_c >= 0.0D)
				{
					BlockPos pos = new BlockPos(offsetX + entity.field_70165_t, offsetY + entity.field_70163_u, offsetZ + entity.field_70161_v);
					
					if(nav.func_188555_b(pos))
					{
						if(!targetBlock)
						{
							pos = moveAboveSolid(pos, entity);
							
							// continue discards the try, so a lake can use up all ten tries and
							// yield null.
							if(isWaterDestination(pos, entity))
								continue;
						}
						
						// every candidate has the same weight, so the first valid one is kept
						float weight = 0;
						
						if(weight > mindist)
						{
							mindist = weight;
							bestX = offsetX;
							bestY = offsetY;
							bestZ = offsetZ;
							flag = true;
						}
					}
				}
			}
			
			// The result is the mob's exact position plus the chosen integer offsets, not a block
			// centre.
			if(flag)
				return new Vec3d((double) bestX + entity.field_70165_t, (double) bestY + entity.field_70163_u, (double) bestZ + entity.field_70161_v);
				else
				return null;
		}
		
		/**
		 * returns the blockpos above the given blockpos, based on solidity
		 */
		private static BlockPos moveAboveSolid(BlockPos pos, EntityLiving entity)
		{
			// A non-solid block is returned unchanged; otherwise the loop climbs one block at a
			// time until it finds a non-solid block or reaches the world height limit.
			if(!entity.field_70170_p.func_180495_p(pos).func_185904_a().func_76220_a())
				return pos;
				else
			{
				BlockPos blockpos;
				
				for(blockpos = pos.func_177984_a(); blockpos.func_177956_o() < entity.field_70170_p.func_72800_K() && entity.field_70170_p.func_180495_p(blockpos).func_185904_a().func_76220_a(); blockpos = blockpos.func_177984_a())
				{
				}
				
				return blockpos;
			}
		}
		
		/**
		 * returns true if the block at the given position is water
		 */
		private static boolean isWaterDestination(BlockPos pos, EntityLiving entity)
		{
			return entity.field_70170_p.func_180495_p(pos).func_185904_a() == Material.field_151586_h;
		}
	}
}
