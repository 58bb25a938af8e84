/*
 * Animation state for a firefly in a bottle: a point inside the block moves in straight legs
 * between random targets. tick advances one step per tick and starts a new leg when the current
 * one ends. getFlyPos interpolates along the leg using the partial tick. None of this state is
 * saved, so the flight restarts at random after loading.
 */
package org.evralor.terraria.common.content.tiles;

import com.zeitheron.hammercore.tile.TileSyncableTickable;
import com.zeitheron.hammercore.utils.AABBUtils;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.api.blocks.tile.IPreventsMeteoriteSpawn;

public class TileFireflyBottle
		extends TileSyncableTickable
		implements IPreventsMeteoriteSpawn
{
	/**
	 * Start of the current leg, its end, and the unit direction between them.
	 */
	public Vec3d flyPos, targetPos, dir;
	/**
	 * flyTimer counts ticks into the leg; maxFlyTime is the leg's length in ticks, 10 per block of
	 * distance.
	 */
	public int flyTimer, maxFlyTime;
	public double distance;
	
	public Vec3d getFlyPos(float partialTime)
	{
		// Sets up a leg lazily if tick has not done so yet.
		if(flyPos == null || targetPos == null)
		{
			flyPos = targetPos != null ? targetPos : AABBUtils.randomPosWithin(Block.field_185505_j, getRNG());
			targetPos = AABBUtils.randomPosWithin(Block.field_185505_j, getRNG());
			dir = targetPos.func_178788_d(flyPos).func_72432_b();
			flyTimer = 0;
			// Example: a leg 0.5 blocks long lasts round(5.0) = 5 ticks.
			maxFlyTime = (int) Math.round((distance = flyPos.func_72438_d(targetPos)) * 10D);
		}
		
		// Clamped so partial ticks past the end don't overshoot; at flyTimer 2, partial 0.5 and
		// maxFlyTime 5, progress is 0.5.
		float progress = Math.min(flyTimer + partialTime, maxFlyTime) / (float) maxFlyTime;
		
		return flyPos.func_178787_e(dir.func_186678_a(distance * progress));
	}
	
	@Override
	public void tick()
	{
		if(flyTimer >= maxFlyTime)
		{
			// The finished leg's end becomes the next start, so the path stays continuous.
			flyPos = targetPos != null ? targetPos : AABBUtils.randomPosWithin(Block.field_185505_j, getRNG());
			targetPos = AABBUtils.randomPosWithin(Block.field_185505_j, getRNG());
			dir = targetPos.func_178788_d(flyPos).func_72432_b();
			flyTimer = 0;
			maxFlyTime = (int) Math.round((distance = flyPos.func_72438_d(targetPos)) * 10D);
		}
		
		++flyTimer;
		
		super.tick();
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
	}
}
