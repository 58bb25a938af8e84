/*
 * Drives a flying mob each tick by steering its velocity fields on base rather than moving it
 * directly. Each update ticks down the attack cooldown, stops if base should despawn, and
 * refreshes the target. It then sets directionX, directionY and directionZ to ±1 toward the
 * target's centre. A probe of the blocks above decides whether to rise or brake, while ai[2] pulls
 * the mob toward a height band around the target. Finally it bounces off collisions and
 * accelerates each axis toward its direction sign.
 */
package org.evralor.terraria.common.content.entity.ai.behaviors.hostile;

import com.zeitheron.hammercore.utils.AABBUtils;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.common.content.entity.ai.behaviors.AI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;

public class HoveringAI extends AI<EntityGenericTerrariaMob<HoveringAI>>
{
	public HoveringAI(EntityGenericTerrariaMob<HoveringAI> entity)
	{
		super(entity);
	}
	
	@Override
	public void onLivingUpdatePre()
	{
	}
	
	@Override
	public void onLivingUpdatePost()
	{
		// The cooldown stops at zero and never goes negative.
		if(base.attackCDForPlayer > 0)
			--base.attackCDForPlayer;
		
		// Returning straight after func_70106_y skips all movement for that tick.
		if(base.shouldDespawnNow())
		{
			base.func_70106_y();
			return;
		}
		
		if(base.target == null && base.field_70173_aa % 2 == 0)
			base.targetClosest();
		
		// While field_70173_aa is 0 to 4, the current position is copied into ai[0], ai[1] and
		// ai[4]. This method never reads those slots again.
		if(base.field_70173_aa < 5)
		{
			base.ai[0] = (float) base.field_70165_t;
			base.ai[1] = (float) base.field_70163_u;
			base.ai[4] = (float) base.field_70161_v;
		}
		
		// Being hit clears the vertical accumulator ai[2] used in the height-band block below.
		if(base.justHit)
			base.ai[2] = 0;
		
		if(base.isAgressive())
		{
			if(base.field_70173_aa % 20 == 0)
				base.targetClosest();
			
			if(base.target != null)
			{
				base.func_70625_a(base.target, 5F, 5F);
				
				// Each axis compares centres, so a tie gives -1.
				if(base.target.field_70165_t + base.target.field_70130_N / 2F > base.field_70165_t + base.field_70130_N / 2F)
					base.directionX = 1;
				else
					base.directionX = -1;
				
				if(base.target.field_70163_u + base.target.field_70131_O / 2F > base.field_70163_u + base.field_70131_O / 2F)
					base.directionY = 1;
				else
					base.directionY = -1;
				
				if(base.target.field_70161_v + base.target.field_70130_N / 2F > base.field_70161_v + base.field_70130_N / 2F)
					base.directionZ = 1;
				else
					base.directionZ = -1;
			}
		}
		
		// The probe column sits one block ahead along directionX and directionZ and starts at the
		// top of the mob. The int cast truncates toward zero.
		int posX = (int) (base.field_70165_t + base.field_70130_N / 2) + base.directionX;
		int posY = (int) (base.field_70163_u + base.field_70131_O);
		int posZ = (int) (base.field_70161_v + base.field_70130_N / 2) + base.directionZ;
		
		boolean isUp = true;
		
		boolean topBoost = false;
		
		int maxPos = 4;
		
		Vec3d posMove = AABBUtils.getCenter(base.func_174813_aQ());
		Vec3d centTarg = null;
		// Distance to the target stretches the probe. For example, 35 blocks × 0.057142857 = 2.0,
		// which gives maxPos 6. At 10 blocks the scaled distance is 0.57, which truncates to 0 and
		// leaves maxPos at 4.
		if(base.target != null)
		{
			float dist = (float) posMove.func_72438_d(centTarg = AABBUtils.getCenter(base.target.func_174813_aQ()));
			dist *= 0.057142857F;
			if(dist > 2F)
				dist = 2F;
			maxPos += (int) dist;
		}
		
		// Look for a solid block above the mob
		for(int i = posY; i < posY + maxPos; ++i)
		{
			// The first block where func_185913_b holds ends the scan. A hit in the first two
			// layers sets topBoost. If nothing is hit, isUp stays true.
			BlockPos pos = new BlockPos(posX, i, posZ);
			IBlockState state = base.field_70170_p.func_180495_p(pos);
			
			if(state.func_185913_b())
			{
				if(i <= posY + 1)
					topBoost = true;
				isUp = false;
				break;
			}
		}
		
		if(centTarg != null)
		{
			// ai[2] drifts by -0.1 per tick while the mob's centre is more than 2 above the
			// target's top, and by +0.05 per tick while it is below the target's bottom + 1. Only
			// the local copy is clamped to [-1, 1] and divided by 5, so velY changes by at most
			// 0.2 from this block.
			float tarYV = base.ai[2];
			
			if(posMove.field_72448_b > base.target.func_174813_aQ().field_72337_e + 2D)
				tarYV = base.ai[2] = base.ai[2] - 0.1F;
			
			if(posMove.field_72448_b < base.target.func_174813_aQ().field_72338_b + 1D)
				tarYV = base.ai[2] = base.ai[2] + 0.05F;
			
			tarYV = MathHelper.func_76131_a(tarYV, -1, 1);
			tarYV /= 5F;
			base.velY += tarYV;
			base.velY = MathHelper.func_151237_a(base.velY, -1, 1);
		}
		
		// With open space above, the mob rises by 0.03 per tick up to 0.75. When blocked, it
		// brakes by 0.075 if it is heading down but still climbing, or if a block lies within two
		// layers.
		if(isUp)
		{
			base.velY += 0.03F;
			if(base.velY > 0.75D)
				base.velY = 0.75D;
		} else
		{
			if(base.directionY < 0 && base.velY > 0D || topBoost)
				base.velY -= 0.075F;
			
			if(base.velY < -0.75D)
				base.velY = -0.75D;
			
			if(base.velY < -4D)
				base.velY = -4D;
		}
		
		// A collision reverses the old velocity and damps it by 0.4 (0.25 on Y), then raises it to
		// a magnitude of 1. For example, oldVelX -0.5 with directionX 1 gives 0.2, which becomes
		// 1.
		if(base.collideX)
		{
			base.velX = base.oldVelX * -0.4F;
			if(base.directionX == 1 && base.velX > 0D && base.velX < 1D)
				base.velX = 1D;
			if(base.directionX == -1 && base.velX < 0D && base.velX > -1D)
				base.velX = -1D;
		}
		if(base.collideY)
		{
			base.velY = base.oldVelY * -0.25;
			if(base.velY > 0D && base.velY < 1D)
				base.velY = 1D;
			if(base.velY < 0D && base.velY > -1D)
				base.velY = -1D;
		}
		if(base.collideZ)
		{
			base.velZ = base.oldVelZ * -0.4F;
			if(base.directionZ == 1 && base.velZ > 0D && base.velZ < 1D)
				base.velZ = 1D;
			if(base.directionZ == -1 && base.velZ < 0D && base.velZ > -1D)
				base.velZ = -1D;
		}
		
		float MAX_SPEED = 1.5F;
		
		if(base.directionX == -1 && base.velX > -MAX_SPEED)
		{
			// Moving against the direction, the net step is only 0.1. For example, velX 0.5 with
			// directionX -1 becomes 0.35 and then 0.4. Above 1.5 in the wrong direction, the net
			// step is 0.3.
			base.velX -= 0.15F;
			if(base.velX > MAX_SPEED)
				base.velX -= 0.15F;
			else if(base.velX > 0F)
				base.velX += 0.05F;
			
			if(base.velX < -MAX_SPEED)
				base.velX = -MAX_SPEED;
		} else if(base.directionX == 1 && base.velX < MAX_SPEED)
		{
			base.velX += 0.15F;
			if(base.velX < -MAX_SPEED)
				base.velX += 0.15F;
			else if(base.velX < 0F)
				base.velX -= 0.05F;
			
			if(base.velX > MAX_SPEED)
				base.velX = MAX_SPEED;
		}
		
		if(base.directionZ == -1 && base.velZ > -MAX_SPEED)
		{
			base.velZ -= 0.15F;
			if(base.velZ > MAX_SPEED)
				base.velZ -= 0.15F;
			else if(base.velZ > 0F)
				base.velZ += 0.05F;
			
			if(base.velZ < -MAX_SPEED)
				base.velZ = -MAX_SPEED;
		} else if(base.directionZ == 1 && base.velZ < MAX_SPEED)
		{
			base.velZ += 0.15F;
			if(base.velZ < -MAX_SPEED)
				base.velZ += 0.15F;
			else if(base.velZ < 0F)
				base.velZ -= 0.05F;
			
			if(base.velZ > MAX_SPEED)
				base.velZ = MAX_SPEED;
		}
		
		// The vertical axis uses a cap of 1 and steps of 0.04. The net step is 0.01 while moving
		// the opposite way and 0.09 beyond the cap.
		MAX_SPEED = 1;
		
		if(base.directionY == -1 && base.velY > -MAX_SPEED)
		{
			base.velY -= 0.04F;
			if(base.velY > MAX_SPEED)
				base.velY -= 0.05F;
			else if(base.velY > 0F)
				base.velY += 0.03F;
			
			if(base.velY < -MAX_SPEED)
				base.velY = -MAX_SPEED;
		} else if(base.directionY == 1 && base.velY < MAX_SPEED)
		{
			base.velY += 0.04F;
			if(base.velY < 0F - MAX_SPEED)
				base.velY += 0.05F;
			else if(base.velY < 0F)
				base.velY -= 0.03F;
			
			if(base.velY > MAX_SPEED)
				base.velY = MAX_SPEED;
		}
	}
}
