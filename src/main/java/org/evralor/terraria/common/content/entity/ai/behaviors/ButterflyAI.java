/*
 * Flying-insect movement. Each time a cooldown runs out, a new 3D direction is picked, either away
 * from a nearby player or random while staying between 5 and 14 blocks above the height from
 * func_175645_m. Velocity is overwritten from that direction every tick. The choice and the
 * movement run only when field_72995_K is false. The chosen direction is written to
 * DATA_DIRECTION. The post-update hook turns the entity using the local direction field, which is
 * set either by that logic or by setDirection.
 */
package org.evralor.terraria.common.content.entity.ai.behaviors;

import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.common.content.entity.creatures.EntityGolden;
import org.evralor.terraria.common.data.world.spawn.MobDespawner;

public class ButterflyAI<T extends EntityCreature>
		extends AI<T>
{
	public int swapDirectionCD;
	
	public final float cdMultiplier = 1F;
	
	public Vec3d direction;
	final DataParameter<Vec3d> DATA_DIRECTION;
	public float speedMultiplier = 1F;
	
	public double playerScareDistance = 6D;
	public boolean isAfraidOfPlayers;
	
	public ButterflyAI(T entity, DataParameter<Vec3d> dir)
	{
		super(entity);
		DATA_DIRECTION = dir;
	}
	
	public ButterflyAI<T> withSpeedMultiplier(float speedMultiplier)
	{
		this.speedMultiplier = speedMultiplier;
		return this;
	}
	
	@Override
	public void onLivingUpdatePre()
	{
		base.field_70143_R = 0;
		
		World world = base.field_70170_p;
		
		if(!world.field_72995_K)
		{
			if(swapDirectionCD > 0)
				swapDirectionCD--;
			
			// Despawn check after 1000 ticks on a WorldServer, with a view range of 16, or 64 for
			// golden entities.
			if(base.field_70173_aa >= 1000 && world instanceof WorldServer)
			{
				int range = 16;
				if(base instanceof EntityGolden && ((EntityGolden) base).isGolden())
					range = 64;
				if(!MobDespawner.isInViewAngleOfAnyPlayer(base, range))
				{
					base.func_70106_y();
					return;
				}
			}
			
			int height = world.func_175645_m(base.func_180425_c()).getY();
			
			// groundWarning means less than 5 blocks above the height, and skyWarn means more than
			// 14 blocks above it.
			boolean groundWarning = (base.field_70163_u - height < 5);
			boolean skyWarn = (base.field_70163_u - height > 14);
			
			if(swapDirectionCD <= 0)
			{
				Random rng = base.func_70681_au();
				// The next change comes in 80 to 159 ticks, scaled by cdMultiplier.
				swapDirectionCD += (int) ((80 + rng.nextInt(80)) * cdMultiplier);
				EntityPlayer player;
				// A fleeing direction keeps its full 3D offset and ignores the height warnings.
				if(isAfraidOfPlayers && (player = world.getClosestPlayerToEntity(base, playerScareDistance)) != null)
				{
					this.direction = base.getPositionVector().subtract(player.getPositionVector()).normalize();
				} else
				{
					double yRandomA = rng.nextDouble();
					double yRandomB = rng.nextDouble();
					// skyWarn drops the upward term, so the y value is <= 0, and groundWarning
					// drops the downward term, so it is >= 0. For example, A 0.7 and B 0.2 with
					// skyWarn give -0.2.
					this.direction = new Vec3d(
							(rng.nextGaussian() - rng.nextGaussian()),
							(skyWarn ? 0 : yRandomA) - (groundWarning ? 0 : yRandomB),
							(rng.nextGaussian() - rng.nextGaussian())
					).normalize();
				}
				base.func_184212_Q().func_187227_b(DATA_DIRECTION, direction);
			}
			
			if(direction != null)
			{
				// A unit direction / 40 gives at most 0.025 per axis at multiplier 1.
				base.field_70159_w = direction.x / 40 * speedMultiplier;
				
				base.field_70181_x = direction.y / 40 * speedMultiplier;
				
				base.field_70179_y = direction.z / 40 * speedMultiplier;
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
	 * Sets a horizontal direction without normalizing it or resetting the cooldown, so it lasts
	 * only until the next cooldown expiry.
	 */
	public void setDirection(Vec2D dir)
	{
		this.direction = new Vec3d(dir.x, 0, dir.y);
		base.func_184212_Q().func_187227_b(DATA_DIRECTION, new Vec3d(direction.x, 0, direction.z));
	}
}
