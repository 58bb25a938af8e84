/*
 * Runs King Slime's movement each update. A synced jump countdown ticks down while the slime
 * stands on ground, and a hop fires when it reaches zero. Repeated landings that fail to close in
 * on the target start a teleport. Blue slimes split off in proportion to damage taken, and a scale
 * shrinks while TELEPORTING is set and grows back afterwards. onLivingUpdatePre calls onLand only
 * on the step from airborne to grounded, and onLand may call initiateTeleportTo, which arms a
 * 20-update countdown that later updates consume.
 */
package org.evralor.terraria.common.content.entity.ai.behaviors.boss;

import com.zeitheron.hammercore.utils.AABBUtils;
import com.zeitheron.hammercore.utils.math.MathHelper;

import java.awt.Color;
import java.util.Collections;
import java.util.Random;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.ForgeHooks;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.client.fx.GoreManager;
import org.evralor.terraria.api.client.fx.defs.DustParticleConfig;
import org.evralor.terraria.common.content.entity.ai.behaviors.AI;
import org.evralor.terraria.common.content.entity.bosses.KingSlime;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityBlueSlime;

public class KingSlimeAI<T extends KingSlime>
		extends AI<T>
{
	public float prevScale = 1F;
	public float scale = 1F;
	
	public KingSlimeAI(T storage)
	{
		super(storage);
	}
	
	public float getScaleInterp(float partial)
	{
		return MathHelper.interpolate(prevScale, scale, partial);
	}
	
	@Override
	public void onLivingUpdatePre()
	{
		if(base.target == null)
			base.targetClosest();
		
		base.field_70181_x *= 0.95F;
		
		// While the attack cooldown runs, for example the 10 updates after a teleport, the landing
		// history is cleared so those landings count as neither progress nor failure.
		if(base.attackCDForPlayer > 0)
		{
			--base.attackCDForPlayer;
			
			failedAttempts = 0;
			prevDist2Player = Double.MAX_VALUE;
		}
		
		boolean onGround = base.field_70122_E && base.field_70124_G;
		// prevOnGround is updated only after the jump logic, so onLand fires once per landing and
		// not on every grounded update.
		if(prevOnGround != onGround)
		{
			if(onGround)
				onLand();
		}
		
		if(teleportationTimer > 0 && teleportTarget != null)
		{
			setTicksBeforeJump(5);
			// The countdown decrements before the checks. From 20, the crown gore spawns on the
			// update that reaches 1, and the move happens on the next one, when it reaches 0. The
			// jump timer is held at 5 throughout, so no hop interrupts the teleport.
			if(--teleportationTimer == 0)
			{
				if(base.teleport2Void)
					base.func_70106_y();
				else
				{
					base.field_70143_R = 0;
					// The 10-update cooldown also resets the landing history. Clearing TELEPORTING
					// lets the scale grow back.
					base.attackCDForPlayer = 10;
					base.func_70107_b(teleportTarget.field_72450_a, teleportTarget.field_72448_b, teleportTarget.field_72449_c);
					base.func_184212_Q().func_187227_b(KingSlime.TELEPORTING, false);
					teleportTarget = null;
					base.sync();
				}
			} else if(teleportationTimer == 1)
				GoreManager.spawnGore(base, new Vec3d(0, 2, 0), Collections.singletonMap("part", "crown"));
		} else
		{
			// If either the timer or the target is missing, both are cleared, so a half-armed
			// teleport cannot linger.
			teleportationTimer = 0;
			teleportTarget = null;
		}
		
		if(onGround && teleportationTimer <= 0)
			setTicksBeforeJump(getTicksBeforeJump() - 1);
		
		if(getTicksBeforeJump() <= 0 && onGround)
		{
			if(!base.field_70170_p.field_72995_K && base.func_70089_S())
			{
				hop();
			}
			
			// The constant is pi/180, converting field_70759_as from degrees. This 0.2 push runs
			// on any grounded update with the timer at zero, even where hop is skipped.
			float yawRadians = base.field_70759_as * 0.017453292F;
			base.field_70159_w -= 0.2 * net.minecraft.util.math.MathHelper.func_76126_a(yawRadians);
			base.field_70179_y += 0.2 * net.minecraft.util.math.MathHelper.func_76134_b(yawRadians);
		}
		
		prevOnGround = onGround;
		
		this.prevScale = scale;
		
		// Every 100 points of damage taken splits off a blue slime
		float hp = base.func_110143_aJ();
		// ai[0] holds the last seen health and ai[1] sums the damage taken. Dropping from 500 to
		// 350 adds 150: one loop pass leaves 50 and spawns one slime. Exactly 100 spawns nothing
		// until more damage arrives. Healing only resets ai[0].
		if(hp < base.ai[0])
		{
			float add = base.ai[0] - hp;
			base.ai[1] += add;
			base.ai[0] = hp;
			
			while(base.ai[1] > 100F)
			{
				base.ai[1] -= 100F;
				if(onServer)
				{
					Vec3d pos = AABBUtils.getCenter(base.func_174813_aQ());
					EntityBlueSlime ebs = new EntityBlueSlime(base.field_70170_p);
					ebs.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
					ebs.target = base.target;
					TerrariaCraft.proxy.spawn(ebs);
				}
			}
		} else base.ai[0] = hp;
		
		// Shrink while teleporting, grow back afterwards
		boolean tp = base.func_184212_Q().func_187225_a(KingSlime.TELEPORTING);
		// Shrinking from 1 to 0 at 0.05 per update takes 20 updates, the same as the teleport
		// countdown, while regrowth at 0.1 takes 10. prevScale was saved first, so getScaleInterp
		// blends the old and new values.
		scale = MathHelper.clip(scale + (tp ? -0.05F : 0.1F), 0, 1);
		
		if(base.field_70170_p.field_72995_K && scale > 0.2F && scale < 1F)
		{
			Random rand = base.func_70681_au();
			
			AxisAlignedBB aabb = base.func_174813_aQ();
			Vec3d center = AABBUtils.getCenter(aabb);
			// The box is a vertical column from the center up by field_70131_O, widened by half of
			// field_70130_N on X and Z. The 20 to 34 dust particles fall inside it.
			aabb = new AxisAlignedBB(center.field_72450_a, center.field_72448_b, center.field_72449_c, center.field_72450_a, center.field_72448_b + base.field_70131_O, center.field_72449_c).func_72314_b(base.field_70130_N / 2F, 0D, base.field_70130_N / 2F);
			
			int amount = 20 + rand.nextInt(15);
			for(int i = 0; i < amount; ++i)
			{
				FXDispatcher.INSTANCE.createDust(base.field_70170_p, AABBUtils.randomPosWithin(aabb, rand), "slime_" + (1 + rand.nextInt(2)))
						.setMaxAge(85 + rand.nextInt(35))
						.setGravity(0.1F)
						.noClip(false)
						.setVelocity(new Vec3d((rand.nextFloat() - rand.nextFloat()) / 20F, (rand.nextFloat() - rand.nextFloat()) / 20F, (rand.nextFloat() - rand.nextFloat()) / 20F))
						.setColor(new Color(0x3D92FF))
						.setScale(1.2F)
						.spawn();
			}
		}
		
		if(base.target != null)
			faceEntity(base.target, 15F, 15F, false);
	}
	
	public void onLand()
	{
		if(base.target != null && teleportationTimer <= 0)
		{
			// Teleport to the target after several landings without getting closer
			double dist = base.func_70032_d(base.target);
			// Progress means the distance dropped more than 0.5 below the best so far while the
			// target is within 48. On the fourth consecutive failure, the slime teleports to the
			// center of the target's box.
			if(prevDist2Player - dist > 0.5D && dist < 48)
				failedAttempts = 0;
			else ++failedAttempts;
			
			if(failedAttempts > 3)
			{
				initiateTeleportTo(AABBUtils.getCenter(base.target.func_174813_aQ()));
				failedAttempts = 0;
				prevDist2Player = Double.MAX_VALUE;
			}
			
			// Keeping the minimum measures progress against the closest approach. After a teleport
			// reset, this becomes the current distance.
			prevDist2Player = Math.min(prevDist2Player, dist);
		}
	}
	
	public void initiateTeleportTo(Vec3d target)
	{
		teleportationTimer = 20;
		base.func_184212_Q().func_187227_b(KingSlime.TELEPORTING, true);
		teleportTarget = target;
	}
	
	protected void hop()
	{
		// Each hop restarts a 30-update wait. Its full horizontal push follows field_70177_z, and
		// the same update then adds the 0.2 push along field_70759_as. Forge jump listeners run
		// last.
		setTicksBeforeJump(30);
		base.field_70181_x = base.func_175134_bD();
		float sinYaw = net.minecraft.util.math.MathHelper.func_76126_a(base.field_70177_z * 0.017453292F);
		float cosYaw = net.minecraft.util.math.MathHelper.func_76134_b(base.field_70177_z * 0.017453292F);
		base.field_70159_w -= sinYaw;
		base.field_70179_y += cosYaw;
		base.field_70160_al = true;
		ForgeHooks.onLivingJump(base);
	}
	
	public void setTicksBeforeJump(int ticks)
	{
		base.func_184212_Q().func_187227_b(KingSlime.TICKS_BEFORE_JUMP, ticks);
	}
	
	public int getTicksBeforeJump()
	{
		return base.func_184212_Q().func_187225_a(KingSlime.TICKS_BEFORE_JUMP);
	}
	
	public double prevDist2Player;
	public int failedAttempts;
	public int teleportationTimer;
	public boolean prevOnGround;
	public Vec3d teleportTarget;
	
	@Override
	public void onLivingUpdatePost()
	{
	}
}
