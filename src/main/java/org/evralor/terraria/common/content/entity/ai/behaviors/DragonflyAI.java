/*
 * Darting flight. A new direction is chosen every 40 to 79 ticks, or on every tick a player is
 * near, and speed fades to zero over each dart. Directions come from the current facing turned up
 * to 90 degrees either way, or point away from a player within 5 blocks. Vertical movement follows
 * the same height limits as the butterfly. Movement runs only when field_72995_K is false, and
 * each new direction is written to DATA_DIRECTION.
 */
package org.evralor.terraria.common.content.entity.ai.behaviors;

import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;
import com.zeitheron.hammercore.utils.AABBUtils;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.common.content.entity.creatures.EntityGolden;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.spawn.MobDespawner;

public class DragonflyAI<T extends EntityCreature>
		extends AI<T>
{
	public int swapDirectionCD;
	public int directionTimer;
	public Vec3d direction;
	final DataParameter<Vec3d> DATA_DIRECTION;
	public float speedMultiplier = 1;
	
	public DragonflyAI(T entity, DataParameter<Vec3d> dir)
	{
		super(entity);
		DATA_DIRECTION = dir;
	}
	
	public DragonflyAI<T> withSpeedMultiplier(float speedMultiplier)
	{
		this.speedMultiplier = speedMultiplier;
		return this;
	}
	
	@Override
	public void onLivingUpdatePre()
	{
		base.field_70143_R = 0;
		
		if(!base.field_70170_p.field_72995_K)
		{
			if(swapDirectionCD > 0)
				swapDirectionCD--;
			
			// Despawn check after 1000 ticks, with a view range of 32, or 48 for golden entities.
			if(base.field_70173_aa >= 1000 && base.field_70170_p instanceof WorldServer)
			{
				int range = 32;
				if(base instanceof EntityGolden && ((EntityGolden) base).isGolden())
					range = 48;
				if(!MobDespawner.isInViewAngleOfAnyPlayer(base, range))
				{
					base.func_70106_y();
					return;
				}
			}
			
			int height = base.field_70170_p.func_175645_m(base.func_180425_c()).getY();
			
			boolean groundWarning = (base.field_70163_u - height < 5);
			boolean skyWarn = (base.field_70163_u - height > 14);
			
			// Finds the nearest player within 5 blocks that has PlayerDataTC and is not creative
			// or a spectator.
			EntityPlayer target = null;
			Vec3d targetPos = null;
			double distance = 5D;
			for(EntityPlayer player : base.field_70170_p.field_73010_i)
			{
				PlayerDataTC pd = PlayerDataTC.get(player);
				if(pd == null || pd.isCreative() || player.isSpectator()) continue;
				
				double dist = player.getPositionVector().distanceTo(base.getPositionVector());
				if(dist <= distance)
				{
					distance = dist;
					target = player;
					targetPos = AABBUtils.getCenter(player.getEntityBoundingBox());
				}
			}
			
			// Zeroing the cooldown makes a fresh flee direction get picked on every tick the
			// player stays near.
			if(target != null)
			{
				directionTimer = 0;
				swapDirectionCD = 0;
			}
			
			if(swapDirectionCD <= 0)
			{
				Random rng = base.func_70681_au();
				swapDirectionCD += 40 + rng.nextInt(40);
				directionTimer = 0;
				double yRandomA = rng.nextDouble();
				double yRandomB = rng.nextDouble();
				
				if(targetPos != null)
				{
					// Heads horizontally away from the player's box centre, with a random vertical
					// part kept within the height limits.
					this.direction = new Vec3d(base.field_70165_t - targetPos.x, (skyWarn ? 0 : yRandomA) - (groundWarning ? 0 : yRandomB), base.field_70161_v - targetPos.z).normalize();
				} else
				{
					// The base heading comes from func_189986_a of field_70125_A and
					// field_70177_z, shifted by (d1 - d2) * 90, which is up to 90 degrees either
					// way. Its y is then replaced.
					Vec3d dir = Vec3d.func_189986_a(base.field_70125_A, (float) (base.field_70177_z + (rng.nextDouble() - rng.nextDouble()) * 90F));
					this.direction = new Vec3d(dir.x, (skyWarn ? 0 : yRandomA) - (groundWarning ? 0 : yRandomB), dir.z).normalize();
				}
				
				base.func_184212_Q().func_187227_b(DATA_DIRECTION, direction);
			}
			
			if(direction != null)
			{
				// directionTimer rises every 4 ticks, so speedFactor falls from 1 to 0 over 32
				// ticks; a timer of 2 gives 6/8. While fleeing, the timer is reset each tick, so
				// the factor stays at 4, or 3.5 on ticks where it is bumped to 1.
				if(base.field_70173_aa % 4 == 0) directionTimer++;
				float speedFactor = (float) Math.max(0, 8 - directionTimer) / 8F * (target != null ? 4 : 1);
				base.field_70159_w = direction.x / 40 * speedMultiplier * speedFactor;
				base.field_70181_x = direction.y / 40 * speedMultiplier * speedFactor;
				base.field_70179_y = direction.z / 40 * speedMultiplier * speedFactor;
				base.func_189654_d(true);
			}
		}
	}
	
	@Override
	public void onLivingUpdatePost()
	{
		if(direction != null)
			facePosition(direction.add(base.getPositionVector()), 15F, 15F);
	}
	
	/**
	 * Sets a horizontal direction without normalizing it. It lasts until the cooldown runs out or
	 * a player comes near.
	 */
	public void setDirection(Vec2D dir)
	{
		this.direction = new Vec3d(dir.x, 0, dir.y);
		base.func_184212_Q().func_187227_b(DATA_DIRECTION, new Vec3d(direction.x, 0, direction.z));
	}
}
