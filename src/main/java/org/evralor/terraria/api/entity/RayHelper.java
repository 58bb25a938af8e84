/*
 * Provides static geometry helpers for entities: steering one entity toward another, measuring the
 * angle between a living entity's look direction and a target, gathering or picking entities along
 * a look ray, and deciding whether a moving projectile really touches a block. The ray methods
 * build a segment from an eye position along the look vector, take entities whose boxes cross it,
 * keep the nearest, and compare it with the world's block ray trace. The collision helpers sweep
 * the entity's box along its current motion in small steps, testing one block's collision boxes at
 * each step.
 */
package org.evralor.terraria.api.entity;

import com.zeitheron.hammercore.raytracer.RayTracer;
import com.zeitheron.hammercore.utils.AABBUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.IDartHarvestable;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;

public class RayHelper
{
	/**
	 * Uses one multiplier for all three axes.
	 */
	public static void moveTowards(Entity source, Entity towards, double mult)
	{
		moveTowards(source, towards, mult, mult, mult);
	}
	
	/**
	 * Replaces the source's motion with the unit vector from its box center to the target's,
	 * scaled per axis; a target 3 blocks due east with multipliers of 0.5 gives motion (0.5, 0,
	 * 0), whatever the distance.
	 */
	public static void moveTowards(Entity source, Entity towards, double multX, double multY, double multZ)
	{
		Vec3d centerSrc = AABBUtils.getCenter(source.func_174813_aQ());
		Vec3d centerDst = AABBUtils.getCenter(towards.func_174813_aQ());
		
		Vec3d dir = centerDst.func_178788_d(centerSrc).func_72432_b();
		
		source.field_70159_w = dir.field_72450_a * multX;
		source.field_70181_x = dir.field_72448_b * multY;
		source.field_70179_y = dir.field_72449_c * multZ;
	}
	
	/**
	 * Returns the angle in degrees between the camera's look vector and the line from its eye to
	 * the entity's box center: 0 when aimed straight at it, 90 when the entity is square to the
	 * side, up to 180 when it is behind.
	 */
	public static float getLookDegree(EntityLivingBase camera, Entity ent)
	{
		AxisAlignedBB entityBB = ent.func_174813_aQ();
		Vec3d entityCenter = AABBUtils.getCenter(entityBB);
		Vec3d playerEye = RayTracer.getStartVec(camera);
		
		Vec3d dir = entityCenter.func_178788_d(playerEye);
		Vec3d look = camera.func_70676_i(1F);
		
		return (float) Math.toDegrees(Math.acos(dir.func_72432_b().func_72430_b(look.func_72432_b())));
	}
	
	/**
	 * Same angle calculation as the entity overload, measured to a fixed point instead of a box
	 * center.
	 */
	public static float getLookDegree(EntityLivingBase camera, Vec3d target)
	{
		Vec3d playerEye = RayTracer.getStartVec(camera);
		
		Vec3d dir = target.func_178788_d(playerEye);
		Vec3d look = camera.func_70676_i(1F);
		
		return (float) Math.toDegrees(Math.acos(dir.func_72432_b().func_72430_b(look.func_72432_b())));
	}
	
	/**
	 * Casts a block ray between the two box centers; entities in different worlds never count as
	 * visible, and any block hit blocks the view.
	 */
	public static boolean hasDirectLineOfSight(Entity ent1, Entity ent2)
	{
		Vec3d start = AABBUtils.getCenter(ent1.func_174813_aQ());
		Vec3d end = AABBUtils.getCenter(ent2.func_174813_aQ());
		
		if(ent1.field_70170_p == ent2.field_70170_p)
		{
			RayTraceResult result = ent1.field_70170_p.func_147447_a(start, end, false, true, false);
			
			return result == null || result.field_72313_a != RayTraceResult.Type.BLOCK;
		} else return false;
	}
	
	/**
	 * Sorts the given list in place, nearest first by squared distance to the base, and returns
	 * that same list.
	 */
	public static <T extends Entity> List<T> sortEntitiesByClosestToCamera(EntityLivingBase base, List<T> list)
	{
		list.sort(Comparator.comparingDouble(e -> e.func_70068_e(base)));
		return list;
	}
	
	/**
	 * Only entities inside the box spanned by the eye and the point distance blocks along the look
	 * vector are searched, so the cone given by degrees is clipped to that box; the base itself is
	 * excluded.
	 */
	public static <T extends Entity> List<T> getEntitiesWithinSight(EntityLivingBase base, float distance, float degrees, Class<T> type)
	{
		Vec3d pos = RayTracer.getStartVec(base);
		Vec3d look = base.func_70676_i(1F);
		Vec3d end = pos.func_178787_e(look.func_186678_a(distance));
		return base.field_70170_p.func_175647_a(type, new AxisAlignedBB(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, end.field_72450_a, end.field_72448_b, end.field_72449_c), t -> t != base && t.isAddedToWorld() && getLookDegree(base, t) < degrees);
	}
	
	/**
	 * Unlike the overload above, the base is not excluded here unless filter rejects it; the angle
	 * test runs before filter.
	 */
	public static <T extends Entity> List<T> getEntitiesWithinSight(EntityLivingBase base, float distance, float degrees, Class<T> type, Predicate<T> filter)
	{
		Vec3d pos = RayTracer.getStartVec(base);
		Vec3d look = base.func_70676_i(1F);
		Vec3d end = pos.func_178787_e(look.func_186678_a(distance));
		return base.field_70170_p.func_175647_a(type, new AxisAlignedBB(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, end.field_72450_a, end.field_72448_b, end.field_72449_c), t -> getLookDegree(base, t) < degrees && t.isAddedToWorld() && filter.test(t));
	}
	
	/**
	 * Shortens the player's block reach by 0.5, so a reach of 5 traces 4.5 blocks from the
	 * corrected head position.
	 */
	public static RayTraceResult pointRayTraceBlocks(EntityPlayer player)
	{
		double reach = RayTracer.getBlockReachDistance(player) - 0.5;
		Vec3d headVec = RayTracer.getCorrectedHeadVec(player);
		Vec3d lookVec = player.func_70676_i(1F);
		Vec3d endVec = headVec.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
		return player.field_70170_p.func_147447_a(headVec, endVec, false, false, false);
	}
	
	/**
	 * Picks the entity nearest to ent, by squared distance, among those whose bounding box the
	 * look segment of length reach crosses, that ent can see, that can be collided with and that
	 * are added to the world; returns null when none qualify.
	 */
	public static Entity retraceEntity(EntityLivingBase ent, double reach)
	{
		Vec3d begin = RayTracer.getStartVec(ent);
		Vec3d lookVec = ent.func_70676_i(1F);
		Vec3d end = begin.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
		List<Entity> tracedList = ent.field_70170_p.func_175647_a(Entity.class, new AxisAlignedBB(begin.field_72450_a, begin.field_72448_b, begin.field_72449_c, end.field_72450_a, end.field_72448_b, end.field_72449_c),
				t -> t != ent && ent.func_70685_l(t) && t.func_70067_L() && t.isAddedToWorld() && t.func_174813_aQ().func_72327_a(begin, end) != null
		);
		
		Entity traced = null;
		
		// Strict comparison keeps the first of two entities at equal distance.
		for(int i = 0; i < tracedList.size(); i++)
			if(traced == null || ent.func_70068_e(tracedList.get(i)) < ent.func_70068_e(traced))
				traced = tracedList.get(i);
		
		return traced;
	}
	
	/**
	 * Combines the nearest looked-at entity with the block ray trace over the same shortened reach
	 * and returns whichever is hit first.
	 */
	public static RayTraceResult pointRayTrace(EntityPlayer player)
	{
		double reach = RayTracer.getBlockReachDistance(player) - 0.5;
		Entity entity = retraceEntity(player, reach);
		Vec3d headVec = RayTracer.getCorrectedHeadVec(player);
		Vec3d lookVec = player.func_70676_i(1F);
		Vec3d endVec = headVec.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
		RayTraceResult entityHitResult = entity == null ? null : entity.func_174813_aQ().func_72327_a(headVec, endVec);
		Vec3d entityHitVec = entityHitResult != null ? entityHitResult.field_72307_f : null;
		
		RayTraceResult result = player.field_70170_p.func_147447_a(headVec, endVec, false, false, false);
		
		// The entity wins when no block is hit or when its hit point is at least as close to the
		// head as the block hit point, so ties favour the entity.
		if(entity != null && (result == null || headVec.func_72436_e(entityHitVec) <= headVec.func_72436_e(result.field_72307_f)))
		{
			result = new RayTraceResult(entity);
		}
		
		return result;
	}
	
	/**
	 * Traces a world segment and returns an entity hit if an entity is at least as close to begin
	 * as the hit block, otherwise the block result, or null when nothing is hit.
	 */
	public static RayTraceResult vectorRayTrace(World world, Vec3d begin, Vec3d end, @Nullable Entity ignore)
	{
		// An entity qualifies only if a block ray from begin to its eye position hits nothing, it
		// can be collided with, and its box crosses the segment.
		List<Entity> tracedList = world.func_175647_a(Entity.class, new AxisAlignedBB(begin.field_72450_a, begin.field_72448_b, begin.field_72449_c, end.field_72450_a, end.field_72448_b, end.field_72449_c),
				t -> t != ignore && world.func_147447_a(begin, new Vec3d(t.field_70165_t, t.field_70163_u + t.func_70047_e(), t.field_70161_v), false, true, false) == null && t.func_70067_L() && t.func_174813_aQ().func_72327_a(begin, end) != null
		);
		
		Entity traced = null;
		
		for(Entity entity : tracedList)
			if(traced == null || entity.func_70092_e(begin.field_72450_a, begin.field_72448_b, begin.field_72449_c) < traced.func_70092_e(begin.field_72450_a, begin.field_72448_b, begin.field_72449_c))
				traced = entity;
		
		RayTraceResult result = world.func_147447_a(begin, end, false, false, false);
		
		// Compares the entity's squared distance from begin, measured to its position rather than
		// its box, with the squared distance to the center of the hit block.
		if(traced != null && (result == null || traced.func_70092_e(begin.field_72450_a, begin.field_72448_b, begin.field_72449_c) <= begin.func_186679_c(result.func_178782_a().func_177958_n() + .5, result.func_178782_a().func_177956_o() + .5, result.func_178782_a().func_177952_p() + .5)))
		{
			result = new RayTraceResult(traced);
		}
		
		return result;
	}
	
	/**
	 * Same trace as the single-entity overload, but skips every entity contained in ignore.
	 */
	public static RayTraceResult vectorRayTrace(World world, Vec3d begin, Vec3d end, List<Entity> ignore)
	{
		List<Entity> tracedList = world.func_175647_a(Entity.class, new AxisAlignedBB(begin.field_72450_a, begin.field_72448_b, begin.field_72449_c, end.field_72450_a, end.field_72448_b, end.field_72449_c),
				t -> !ignore.contains(t) && world.func_147447_a(begin, new Vec3d(t.field_70165_t, t.field_70163_u + t.func_70047_e(), t.field_70161_v), false, true, false) == null && t.func_70067_L() && t.func_174813_aQ().func_72327_a(begin, end) != null
		);
		
		Entity traced = null;
		
		for(Entity entity : tracedList)
			if(traced == null || entity.func_70092_e(begin.field_72450_a, begin.field_72448_b, begin.field_72449_c) < traced.func_70092_e(begin.field_72450_a, begin.field_72448_b, begin.field_72449_c))
				traced = entity;
		
		RayTraceResult result = world.func_147447_a(begin, end, false, false, false);
		
		if(traced != null && (result == null || traced.func_70092_e(begin.field_72450_a, begin.field_72448_b, begin.field_72449_c) <= begin.func_186679_c(result.func_178782_a().func_177958_n() + .5, result.func_178782_a().func_177956_o() + .5, result.func_178782_a().func_177952_p() + .5)))
		{
			result = new RayTraceResult(traced);
		}
		
		return result;
	}
	
	/**
	 * Uses the throwable's thrower as the owner passed to harvesting.
	 */
	public static boolean hasCollidedWithBlock(RayTraceResult result, EntityThrowable throwable)
	{
		return hasCollidedWithBlock(result, throwable, throwable.func_85052_h());
	}
	
	/**
	 * Returns true when the result is a block hit and the entity truly touches it; harvestable
	 * blocks can instead consume or let the projectile pass.
	 */
	public static boolean hasCollidedWithBlock(RayTraceResult result, Entity theEntity, @Nullable EntityLivingBase owner)
	{
		// Harvesting is allowed for any entity except ammo whose collision-damage flag is off.
		boolean processBreaks = !(theEntity instanceof EntityGeneralAmmo) || ((EntityGeneralAmmo) theEntity).processDamageOnCollission;
		
		if(result != null && result.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			World world = theEntity.field_70170_p;
			
			List<AxisAlignedBB> collidingBoxes = new ArrayList<>();
			IBlockState state = world.func_180495_p(result.func_178782_a());
			
			if(state.func_177230_c() instanceof IDartHarvestable && processBreaks)
			{
				IDartHarvestable h = (IDartHarvestable) state.func_177230_c();
				
				boolean d = false;
				
				// Harvesting runs only on the server, but d is set on both sides so client and
				// server return the same value.
				if(h.canHarvestWithDart(world, result.func_178782_a(), state))
				{
					if(!world.field_72995_K)
					{
						h.harvestWithDart(world, result.func_178782_a(), state, owner);
					}
					
					d = true;
				}
				// A block that stops the dart always counts as a collision; a harvested block that
				// lets it continue does not, and an unharvested one falls through to the sweep.
				if(!h.canDartContinueTravelling(world, result.func_178782_a()))
					return true;
				else if(d) return false;
			}
			
			Vec3d move = new Vec3d(theEntity.field_70159_w, theEntity.field_70181_x, theEntity.field_70179_y);
			double length = move.func_72433_c();
			// Takes twelve samples per started block of motion: a speed of 1.5 rounds up to 2 and
			// gives 24 box offsets, from 0 to 23/24 of the motion. Zero motion gives no samples
			// and a false result.
			double max = Math.ceil(length) * 12;
			for(int p = 0; p < max; ++p)
			{
				// Adds only boxes of the hit block that intersect the shifted entity box, so the
				// first non-empty list means contact.
				state.func_185908_a(world, result.func_178782_a(), theEntity.func_174813_aQ().func_191194_a(move.func_186678_a(p / max)), collidingBoxes, theEntity, true);
				if(!collidingBoxes.isEmpty())
					return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Sweeps the entity's box along 105% of its current motion against the block at pos, using the
	 * same twelve samples per started block of travel; a distance of 0.4 gives 12 samples, and
	 * zero motion returns false.
	 */
	public static boolean doesEntityPhysicallyCollide(Entity theEntity, BlockPos pos)
	{
		World world = theEntity.field_70170_p;
		IBlockState state = world.func_180495_p(pos);
		
		Vec3d start = theEntity.func_174791_d();
		Vec3d move = new Vec3d(theEntity.field_70159_w * 1.05f, theEntity.field_70181_x * 1.05f, theEntity.field_70179_y * 1.05f);
		Vec3d end = start.func_178787_e(move);
		double max = Math.ceil(start.func_72438_d(end)) * 12;
		List<AxisAlignedBB> collidingBoxes = new ArrayList<>();
		for(int p = 0; p < max; ++p)
		{
			state.func_185908_a(world, pos, theEntity.func_174813_aQ().func_191194_a(move.func_186678_a(p / max)), collidingBoxes, theEntity, true);
			if(!collidingBoxes.isEmpty())
				return true;
		}
		
		return false;
	}
}
