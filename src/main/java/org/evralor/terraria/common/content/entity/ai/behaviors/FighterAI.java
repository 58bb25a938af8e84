/*
 * Drives a hostile mob each tick. With a target, it paths toward a point offset by half the
 * target's width. In daylight it paths instead to the mirror point on the far side of itself, and
 * it is removed when no player sees it. Without a target it asks the mob to pick the closest one,
 * and otherwise wanders to positions from PassiveAI's generator under the same idle-time rule as
 * PassiveAI. While a path is active, the server writes the normalized motion to the synced
 * direction parameter. The mob is also removed after 2400 ticks alive when unseen.
 */
package org.evralor.terraria.common.content.entity.ai.behaviors;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.common.data.world.spawn.MobDespawner;

public class FighterAI
		extends AI<EntityGenericTerrariaMob<FighterAI>>
{
	/**
	 * Chance per wander pick of using the unfiltered random-target search instead of a land
	 * position; 0.001 means about one pick in a thousand.
	 */
	public final float probability = 0.001F;
	/**
	 * Current destination; NaN until a target or wander position has been chosen.
	 */
	protected double x = Double.NaN, y = Double.NaN, z = Double.NaN;
	public double speed;
	protected int executionChance = 3;
	/**
	 * Set on every tick with an active path, so the next shouldExecute skips the idle-time check.
	 */
	protected boolean mustUpdate;
	/**
	 * True while a path is followed; cleared when the navigator reports no path, which lets a new
	 * wander start.
	 */
	public boolean executing;
	/**
	 * Attack cooldown in ticks, counted down to zero at the end of onLivingUpdatePre; nothing here
	 * sets it.
	 */
	public int attackCD;
	
	public final DataParameter<Vec3d> direction;
	
	public FighterAI(EntityGenericTerrariaMob<FighterAI> entity, DataParameter<Vec3d> direction, double speed)
	{
		super(entity);
		this.direction = direction;
		this.speed = speed;
	}
	
	@Override
	public void onLivingUpdatePre()
	{
		EntityLivingBase target;
		
		if((target = base.target) != null)
		{
			// Aims at the target's position shifted by half its width on x and z.
			Vec3d vec3d = target.func_174791_d().func_72441_c(target.field_70130_N / 2F, 0, target.field_70130_N / 2F);
			
			if(TerrariaCraft.isDaytime(base.field_70170_p))
			{
				// Mirrors the aim point through the mob so it retreats by day: with the mob at
				// (0,64,0) and the aim at (5,64,0), dir is (-5,0,0) and the destination is
				// (-5,64,0).
				Vec3d dir = base.func_174791_d().func_178788_d(vec3d);
				vec3d = base.func_174791_d().func_178787_e(dir);
				
				if(!MobDespawner.isInViewAngleOfAnyPlayer(base, 8))
					base.func_70106_y();
			}
			
			x = vec3d.field_72450_a;
			y = vec3d.field_72448_b;
			z = vec3d.field_72449_c;
			executing = true;
			
			// A new path is requested every tick while a target exists, so the path follows the
			// target as it moves; executing is already true here, so the wander branch below is
			// skipped.
			base.func_70661_as().func_75492_a(x, y, z, speed);
		} else
			base.targetClosest();
		
		// Wanders only when no path is being followed; shouldExecute also fills x, y and z.
		if(!executing && shouldExecute())
		{
			executing = true;
			base.func_70661_as().func_75492_a(x, y, z, speed);
		}
		
		// Any active path, whether chasing or wandering, sets mustUpdate and syncs the heading;
		// only the server writes the data parameter.
		if(!base.func_70661_as().func_75500_f())
		{
			mustUpdate = true;
			if(!base.field_70170_p.field_72995_K)
				base.func_184212_Q().func_187227_b(direction, new Vec3d(base.field_70159_w, base.field_70181_x, base.field_70179_y).func_72432_b());
		} else
			executing = false;
		
		if(attackCD > 0)
			--attackCD;
	}
	
	@Override
	public void onLivingUpdatePost()
	{
		if(!base.field_70170_p.field_72995_K)
		{
			// After 2400 ticks, which is two minutes at 20 ticks per second, the mob is removed
			// unless a player has it in view, with 32 as the range argument.
			if(base.field_70173_aa >= 2400 && !MobDespawner.isInViewAngleOfAnyPlayer(base, 32))
				base.func_70106_y();
		}
	}
	
	public boolean shouldExecute()
	{
		// Idle time of 100 ticks or more blocks a new pick, unless a path has run since the last
		// pick.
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
	
	/**
	 * In water, it first looks for land within 15 blocks sideways and 7 vertically, falling back
	 * to any reachable spot within 10; on land it almost always takes a land position.
	 */
	protected Vec3d getPosition()
	{
		if(base.func_70090_H())
		{
			Vec3d vec3d = PassiveAI.RandomPositionGenerator.getLandPos(base, 15, 7);
			return vec3d == null ? PassiveAI.RandomPositionGenerator.findRandomTarget(base, 10, 7) : vec3d;
		} else
			return base.func_70681_au().nextFloat() >= this.probability ? PassiveAI.RandomPositionGenerator.getLandPos(base, 10, 7) : PassiveAI.RandomPositionGenerator.findRandomTarget(base, 10, 7);
	}
	
	/**
	 * Static helpers that pick reachable random positions near a mob; staticVector is shared by
	 * every caller and holds the last search direction.
	 */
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
			staticVector = targetVec3.func_178786_a(entitycreatureIn.field_70165_t, entitycreatureIn.field_70163_u, entitycreatureIn.field_70161_v);
			return findRandomTargetBlock(entitycreatureIn, xz, y, staticVector);
		}
		
		/**
		 * finds a random target in the direction pointing away from the given position
		 */
		@Nullable
		public static Vec3d findRandomTargetBlockAwayFrom(EntityLiving entitycreatureIn, int xz, int y, Vec3d targetVec3)
		{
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
		private static Vec3d generateRandomPos(EntityLiving ent, int horizontalRange, int verticalRange, @Nullable Vec3d target, boolean targetBlock)
		{
			PathNavigate nav = ent.func_70661_as();
			Random random = ent.func_70681_au();
			boolean found = false;
			float mindist = -99999.0F;
			int bestX = 0, bestY = 0, bestZ = 0;
			
			// Makes ten random tries, each offset uniform in [-range, range]; a range of 10 gives
			// 21 values from -10 to 10.
			for(int attempt = 0; attempt < 10; ++attempt)
			{
				int offsetX = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
				int offsetY = random.nextInt(2 * verticalRange + 1) - verticalRange;
				int offsetZ = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
				
				// With a direction vector, only offsets whose horizontal dot product with it is
				// non-negative pass; for (1,0,0), offsetX -3 is rejected while 0 and above are
				// kept.
				if(target == null || (double) offsetX * target.field_72450_a + (double) offsetZ * target.field_72449_c >= 0.0D)
				{
					BlockPos pos = new BlockPos(offsetX + ent.field_70165_t, offsetY + ent.field_70163_u, offsetZ + ent.field_70161_v);
					
					if(nav.func_188555_b(pos))
					{
						if(!targetBlock)
						{
							pos = moveAboveSolid(pos, ent);
							
							if(isWaterDestination(pos, ent))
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
							found = true;
						}
					}
				}
			}
			
			// Null when none of the ten tries passed, which getPosition passes on and
			// shouldExecute treats as no destination.
			if(found)
				return new Vec3d((double) bestX + ent.field_70165_t, (double) bestY + ent.field_70163_u, (double) bestZ + ent.field_70161_v);
				else
				return null;
		}
		
		/**
		 * returns the blockpos above the given blockpos, based on solidity
		 */
		private static BlockPos moveAboveSolid(BlockPos pos, EntityLiving entity)
		{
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
