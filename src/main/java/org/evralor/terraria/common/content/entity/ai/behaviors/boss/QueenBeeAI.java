/*
 * Runs a flying boss as a state machine keyed on base.ai[0]. Phase -1 picks the next attack, 0
 * charges, 2 climbs above the target and then hands off to 1, which summons bees, and 3 hovers and
 * fires stingers. Phase 4 pulls the boss back toward a far target, and 5 drifts until despawn once
 * no live target remains. base.ai[1] and base.ai[2] serve as per-phase counters and are reset on
 * most transitions, with base.netUpdate raised alongside. Each living update sets two flags on the
 * boss, counts attackCD down and calls terrariaTick three times, so every per-step rate and timer
 * below runs three times per update.
 */
package org.evralor.terraria.common.content.entity.ai.behaviors.boss;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

import org.evralor.hammeranims.api.animation.LoopMode;
import org.evralor.hammeranims.api.geometry.model.IPositionalModel;
import org.evralor.hammeranims.joml.Matrix4f;
import org.evralor.hammeranims.joml.Vector3f;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.entity.IBoss;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.items.weaponry.AmmoProperty;
import org.evralor.terraria.client.render.ProjectileRendering;
import org.evralor.terraria.common.content.entity.ai.behaviors.AI;
import org.evralor.terraria.common.content.entity.ai.behaviors.hostile.FlyingAI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.common.content.entity.bosses.QueenBee;
import org.evralor.terraria.common.content.entity.hostile.EntityBee;
import org.evralor.terraria.common.content.entity.hostile.EntityBeeSmol;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.spawn.MobDespawner;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.init.hammeranims.geometry.BossGeomTC;
import org.evralor.terraria.utils.server.EntityThrowableShooter;

public class QueenBeeAI
		extends AI<QueenBee>
{
	/**
	 * Decremented once per update in onLivingUpdatePre.
	 */
	public int attackCD;
	/**
	 * Multiplier that turns the large distance constants used below into world distances, e.g.
	 * 1500 * 0.0390625 = 58.59375 and 200 * 0.0390625 = 7.8125.
	 */
	public final double terrainScale = 0.0390625D;
	
	public QueenBeeAI(QueenBee base)
	{
		super(base);
	}
	
	@Override
	public void onLivingUpdatePre()
	{
		base.field_70145_X = true;
		base.func_189654_d(true);
		attackCD--;
		
		if(base.target == null)
			base.targetClosest();
		
		// Three steps per update triple every acceleration, timer and counter in terrariaTick
		// relative to the update rate.
		terrariaTick();
		terrariaTick();
		terrariaTick();
	}
	
	@Override
	public void onLivingUpdatePost()
	{
	
	}
	
	/**
	 * Ticks left before forced removal in phase 5; held at 60 or more by terrariaTick while in any
	 * other phase.
	 */
	protected int timeLeft;
	
	public void handleDespawn()
	{
		// Two independent removal paths: a boss older than 200 that no player can see within 24,
		// or timeLeft running out.
		if(base.field_70173_aa > 200)
			if(!MobDespawner.isInViewAngleOfAnyPlayer(base, 24) && !(this instanceof IBoss))
				base.func_70106_y();
		
		// Entering phase 5 with timeLeft at 60 takes 61 decrements to go negative, about 21
		// updates given three ticks per update.
		if(--timeLeft < 0)
			base.func_70106_y();
	}
	
	/**
	 * Runs one step of the boss AI, dispatching on the current phase stored in ai[0].
	 */
	public void terrariaTick()
	{
		float hp = life;
		float mhp = lifeMax;
		
		// Expert defense grows as health drops, e.g. at half health 20 * (1 - 0.5) = 10 extra
		// points.
		if(Main.expertMode)
			base.props.defense = base.props.defDefense + (int) (20D * (1D - hp / mhp));
		
		if(base.target == null || !base.target.func_70089_S())
			base.targetClosest();
		
		boolean dead = base.target == null || !base.target.func_70089_S();
		
		// Anger is 0, 1 or 2: one point when Main.onSurface() is true, one when the player
		// target's biome is not the jungle; most speeds, timers and ranges below scale with it.
		float anger = 0F;
		if(Main.onSurface()) anger++;
		if(base.target instanceof EntityPlayer && !PlayerDataTC.optionally((EntityPlayer) base.target).map(pd -> pd.biome == BiomesTC.JUNGLE).orElse(false))
			anger++;
		
		// With no target, falls back to the length of base.center as a vector.
		double distanceToVictim = base.target == null ? base.center.func_72433_c() : base.func_70032_d(base.target);
		
		if(base.ai[0] != 5F)
		{
			if(timeLeft < 60)
				timeLeft = 60;
			
			// Beyond 58.59375 from the target any active phase switches to the return phase 4;
			// phase 5 is excluded so a lost target does not pull the boss back.
			if(distanceToVictim > 1500D * terrainScale)
			{
				base.ai[0] = 4;
				base.netUpdate = true;
			}
		}
		
		// A NaN or infinite distance means positions are unusable, so the boss is removed instead
		// of run.
		if(!Double.isFinite(distanceToVictim))
			base.func_70106_y();
		
		// Checked after the distance switch, so a lost target overrides phase 4 on the same step.
		if(dead)
		{
			base.ai[0] = 5F;
			base.netUpdate = true;
		}
		
		if(base.ai[0] == 5F)
		{
			base.velY *= 0.9800000190734863D;
			if(base.velX < 0.0D)
				base.directionX = -1;
			else
				base.directionX = 1;
			if(base.velZ < 0.0D)
				base.directionZ = -1;
			else
				base.directionZ = 1;
			
			// Phase 5 only lets vertical speed decay and keeps facing in step with velocity while
			// the despawn timers run.
			handleDespawn();
		} else if(base.ai[0] == -1F)
		{
			// Phase choice is skipped when Main.netMode is 1; the result reaches other sides
			// through netUpdate.
			if(Main.netMode == 1) return;
			float cachePhase = base.ai[1];
			int nextPhase;
			// Main.rand.next(3) returns 0, 1 or 2, remapped to phases 0, 2 and 3, so phase 1 is
			// only reached through phase 2. The loop rerolls while the pick equals ai[1], which
			// the exiting phase sets to its own number (0, 1 or 3), so phases 0 and 3 never repeat
			// back to back.
			do
				switch(nextPhase = Main.rand.next(3))
				{
					case 1:
						nextPhase = 2;
						break;
					case 2:
						nextPhase = 3;
						break;
				}
			while(nextPhase == cachePhase);
			
			base.ai[0] = nextPhase;
			base.ai[1] = 0.0F;
			base.ai[2] = 0.0F;
			base.netUpdate = true;
		} else if(base.ai[0] == 0.0F)
		{
			// healthMod sets how many charges run; e.g. normal mode, anger 0: limit 2 * 2 = 4, and
			// since ai[1] advances by one when a dash starts and by one when it ends, the boss
			// leaves at ai[1] = 6 after three dashes.
			int healthMod = 2;
			if(Main.expertMode)
			{
				if(hp < mhp / 2F) healthMod++;
				if(hp < mhp / 3F) healthMod++;
				if(hp < mhp / 5F) healthMod++;
			}
			
			if(base.ai[1] > 2 * (healthMod + (int) anger) && base.ai[1] % 2F == 0F)
			{
				base.ai[0] = -1F;
				base.ai[1] = 0.0F;
				base.ai[2] = 0.0F;
				base.netUpdate = true;
			} else if(base.ai[1] % 2.0D == 0.0D)
			{
				base.targetClosest();
				
				float maxDst = 20 + (20 * anger);
				// A dash only starts when the vertical gap is under 0.78125 (anger 0) or 2.34375
				// (anger 2); otherwise the else branch keeps aligning.
				if(base.target != null && Math.abs(base.center.field_72448_b - base.targetCenter.field_72448_b) < maxDst * terrainScale)
				{
					base.localAI[0] = 1F;
					base.ai[1] += 1F;
					base.ai[2] = 0F;
					base.netUpdate = true;
					
					float speed = 12F;
					if(Main.expertMode)
					{
						speed = 16F;
						if(hp < mhp * 0.75) speed += 2f;
						if(hp < mhp * 0.5) speed += 2f;
						if(hp < mhp * 0.25) speed += 2f;
						if(hp < mhp * 0.1) speed += 2f;
					}
					// Normal mode, anger 0 gives speed 12; expert below 10% health gives 16 + 8 =
					// 24, plus 7 per anger point.
					speed += 7 * anger;
					
					double xD = base.targetCenter.field_72450_a - base.center.field_72450_a;
					double yD = base.targetCenter.field_72448_b - base.center.field_72448_b;
					double zD = base.targetCenter.field_72449_c - base.center.field_72449_c;
					float len = (float) Math.sqrt(xD * xD + yD * yD + zD * zD);
					
					float actualSpeed = speed / len;
					// If the boss sits exactly on the target center, len is 0 and speed / len is
					// infinite, so velocity is left as is rather than set to NaN or infinite
					// values.
					if(Float.isFinite(actualSpeed))
					{
						base.velX = xD * actualSpeed;
						base.velY = yD * actualSpeed;
						base.velZ = zD * actualSpeed;
						// The raw, unnormalized offset to the target is kept in localAI[2..4]
						// along with the animation payload below.
						base.localAI[2] = (float) xD;
						base.localAI[3] = (float) yD;
						base.localAI[4] = (float) zD;
					}
					
					SoundsTC.ZOMBIE_125_QUEEN_BEE.playAsMob(base, 16F, 1F + Main.rand.next(-10, 11) * 0.01F);
					
					NBTTagCompound dir = new NBTTagCompound();
					dir.func_74776_a("x", (float) xD);
					dir.func_74776_a("y", (float) yD);
					dir.func_74776_a("z", (float) zD);
					base.playAnimation(2, dir);
				} else
				{
					base.localAI[0] = 0F;
					
					float baseMaxSpeed = 12F;
					float baseAccel = .15F;
					if(Main.expertMode)
					{
						if(hp < mhp * 0.75)
						{
							baseMaxSpeed += 1f;
							baseAccel += 0.05F;
						}
						if(hp < mhp * 0.5)
						{
							baseMaxSpeed += 1f;
							baseAccel += 0.05F;
						}
						if(hp < mhp * 0.25)
						{
							baseMaxSpeed += 2f;
							baseAccel += 0.05F;
						}
						if(hp < mhp * 0.1)
						{
							baseMaxSpeed += 2f;
							baseAccel += 0.1F;
						}
					}
					float maxSpeedY = baseMaxSpeed + 3 * anger;
					float accelY = baseAccel + 0.5F * anger;
					
					// Vertical alignment accelerates toward the target's height by accelY, capped
					// at maxSpeedY each way.
					if(base.center.field_72448_b < base.targetCenter.field_72448_b)
						base.velY += accelY;
					else
						base.velY -= accelY;
					
					if(base.velY < -maxSpeedY)
						base.velY = -maxSpeedY;
					if(base.velY > maxSpeedY)
						base.velY = maxSpeedY;
					
					double axisDist;
					// Horizontal spacing per axis: above 23.4375 apart the boss speeds up along
					// its current facing, below 11.71875 it pushes against that facing, and in
					// between it damps by 0.8.
					if((axisDist = Math.abs(base.center.field_72450_a - base.targetCenter.field_72450_a)) > 600D * terrainScale)
						base.velX += 0.15F * base.directionX;
					else if(axisDist < 300D * terrainScale)
						base.velX -= 0.15F * base.directionX;
					else
						base.velX *= 0.800000011920929D;
					
					if(base.velX < -16D)
						base.velX = -16D;
					if(base.velX > 16D)
						base.velX = 16D;
					
					if((axisDist = Math.abs(base.center.field_72449_c - base.targetCenter.field_72449_c)) > 600D * terrainScale)
						base.velZ += 0.15F * base.directionZ;
					else if(axisDist < 300D * terrainScale)
						base.velZ -= 0.15F * base.directionZ;
					else
						base.velZ *= 0.800000011920929D;
					
					if(base.velZ < -16D)
						base.velZ = -16D;
					if(base.velZ > 16D)
						base.velZ = 16D;
				}
			} else
			{
				// While dashing, facing follows the sign of velocity so the checks below can tell
				// whether the boss is moving away from the target.
				if(base.velX < 0.0D)
					base.directionX = -1;
				else
					base.directionX = 1;
				if(base.velZ < 0.0D)
					base.directionZ = -1;
				else
					base.directionZ = 1;
				
				int maxDistance = 600;
				
				if(Main.expertMode)
					if(hp < mhp * 0.1) maxDistance = 300;
					else if(hp < mhp * 0.25) maxDistance = 450;
					else if(hp < mhp * 0.5) maxDistance = 500;
					else if(hp < mhp * 0.75) maxDistance = 550;
				
				int dx = 1, dz = 1;
				// dx is -1 when the boss lies at smaller x than the target, so directionX == dx
				// means it is moving away on that axis; dz works the same way on z.
				if(base.center.field_72450_a < base.targetCenter.field_72450_a)
					dx = -1;
				if(base.center.field_72449_c < base.targetCenter.field_72449_c)
					dz = -1;
				
				// Overshoot distance is truncated to whole units, e.g. anger 0: 600 * 0.0390625 =
				// 23.4375 becomes 23; anger 2: 400 * 0.0390625 = 15.625 becomes 15.
				int dst = (int) ((maxDistance - 100D * anger) * 0.0390625D);
				
				boolean flag = false;
				if(base.directionX == dx && Math.abs(base.center.field_72450_a - base.targetCenter.field_72450_a) > dst)
				{
					base.ai[2] = 1F;
					flag = true;
				}
				
				if(base.directionZ == dz && Math.abs(base.center.field_72449_c - base.targetCenter.field_72449_c) > dst)
				{
					base.ai[2] = 1F;
					flag = true;
				}
				
				// Vertical overshoot uses a looser limit of 1.5 times dst.
				if(Math.abs(base.center.field_72448_b - base.targetCenter.field_72448_b) > dst * 1.5D)
				{
					base.ai[2] = 1F;
					flag = true;
				}
				
				if(anger > 0.0D & flag)
					base.velocity.apply(v -> v.func_186678_a(0.5));
				
				// ai[2] = 1 marks braking; it persists across steps, so the boss keeps slowing by
				// at least 0.9 per step until the summed absolute speed falls under maxSpeed,
				// which ends the dash and makes ai[1] even again.
				if(base.ai[2] == 1.0D)
				{
					base.targetClosest();
					base.localAI[0] = 0.0F;
					base.velocity.apply(v -> v.func_186678_a(0.9F));
					
					float maxSpeed = 0.1F;
					if(Main.expertMode)
					{
						if(hp < mhp / 2F)
						{
							base.velocity.apply(v -> v.func_186678_a(0.9F));
							maxSpeed += 0.05F;
						}
						if(hp < mhp / 3F)
						{
							base.velocity.apply(v -> v.func_186678_a(0.9F));
							maxSpeed += 0.05F;
						}
						if(hp < mhp / 5F)
						{
							base.velocity.apply(v -> v.func_186678_a(0.9F));
							maxSpeed += 0.05F;
						}
					}
					if(anger > 0F)
						base.velocity.apply(v -> v.func_186678_a(0.7F));
					
					if(Math.abs(base.velX) + Math.abs(base.velY) + Math.abs(base.velZ) < maxSpeed)
					{
						base.ai[2] = 0.0F;
						base.ai[1] += 1.0F;
						base.netUpdate = true;
					}
					return;
				} else
					base.localAI[0] = 1.0F;
			}
		} else if(base.ai[0] == 2.0F)
		{
			base.targetClosest();
			
			float velShift = 0.07F;
			if(Main.expertMode)
				velShift = 0.1F;
			
			// The goal point is 7.8125 above the target. Each velocity component is nudged toward
			// the displacement itself, so the boss slows as it nears, and a component pointing the
			// wrong way gets a second nudge in the same step.
			double xD = base.targetCenter.field_72450_a - base.center.field_72450_a;
			double yD = base.targetCenter.field_72448_b + 200.0D * terrainScale - base.center.field_72448_b;
			double zD = base.targetCenter.field_72449_c - base.center.field_72449_c;
			double dst = Math.sqrt(xD * xD + yD * yD + zD * zD);
			
			// Once within 7.8125 of that point the bee-summoning phase 1 begins with its timer
			// cleared.
			if(dst < 200.0D * terrainScale)
			{
				base.ai[0] = 1F;
				base.ai[1] = 0F;
				base.netUpdate = true;
			} else
			{
				if(base.velX < xD)
				{
					base.velX += velShift;
					if(base.velX < 0.0D && xD > 0.0D)
						base.velX += velShift;
				} else if(base.velX > xD)
				{
					base.velX -= velShift;
					if(base.velX > 0.0D && xD < 0.0D)
						base.velX -= velShift;
				}
				
				if(base.velZ < zD)
				{
					base.velZ += velShift;
					if(base.velZ < 0.0D && zD > 0.0D)
						base.velZ += velShift;
				} else if(base.velZ > zD)
				{
					base.velZ -= velShift;
					if(base.velZ > 0.0D && zD < 0.0D)
						base.velZ -= velShift;
				}
				
				if(base.velY < yD)
				{
					base.velY += velShift;
					if(base.velY < 0.0D && yD > 0.0D) base.velY += velShift;
				} else if(base.velY > yD)
				{
					base.velY -= velShift;
					if(base.velY > 0.0D && yD < 0.0D)
						base.velY -= velShift;
				}
			}
		} else if(base.ai[0] == 1.0F)
		{
			base.localAI[0] = 0.0F;
			base.targetClosest();
			
			// A spawn-side reference point near the boss's top, offset at random by up to 19 *
			// 0.0390625 along its facing on x and z; the far-range steering below measures from
			// it.
			Vec3d ourCenter = new Vec3d(base.field_70165_t + base.field_70130_N / 2F + Main.rand.next(20) * base.directionX * 0.0390625D, base.field_70163_u + base.field_70131_O * 0.8F,
					base.field_70161_v + base.field_70130_N / 2F + Main.rand.next(20) * base.directionZ * 0.0390625D);
			
			double dX = base.targetCenter.field_72450_a - base.center.field_72450_a;
			double dY = base.targetCenter.field_72448_b - base.center.field_72448_b;
			double dZ = base.targetCenter.field_72449_c - base.center.field_72449_c;
			double dst = Math.sqrt(dX * dX + dY * dY + dZ * dZ);
			base.ai[1]++;
			
			if(Main.expertMode)
			{
				int playersNearby = 0;
				for(EntityPlayerMP player : base.getPlayers())
					if(player.func_70089_S() && base.func_70032_d(player) < 1000D * terrainScale)
						playersNearby++;
				
				// Integer division adds nothing for a single nearby player, one per pair; each
				// health threshold then adds 0.25, so the summon timer runs faster as the boss
				// weakens.
				base.ai[1] += playersNearby / 2;
				if(hp < mhp * 0.75) base.ai[1] += 0.25F;
				if(hp < mhp * 0.5) base.ai[1] += 0.25F;
				if(hp < mhp * 0.25) base.ai[1] += 0.25F;
				if(hp < mhp * 0.1) base.ai[1] += 0.25F;
			}
			
			boolean flag = false;
			// The summon interval is 40 steps at anger 0, 22 at anger 1 and 4 at anger 2. ai[2]
			// counts intervals even when no bee is spawned for lack of line of sight.
			if(base.ai[1] > 40.0D - 18.0D * anger)
			{
				base.ai[1] = 0F;
				base.ai[2] += 1F;
				flag = true;
			}
			
			if(base.canHitTarget() && flag)
			{
				SoundsTC.HIT_1.playAsMob(base, 16F, 1F + Main.rand.next(-10, 11) * 0.01F);
				if(Main.netMode != 1)
				{
					EntityGenericTerrariaMob<FlyingAI> bee;
					if(Main.rand.nextBoolean())
						bee = new EntityBeeSmol(base.field_70170_p);
					else
						bee = new EntityBee(base.field_70170_p);
					
					// Places the model in world space: boss position, model scale, then a Y
					// rotation by the negated sum of the two yaw angles, converted from degrees to
					// radians.
					Matrix4f mat = new Matrix4f()
							.translate((float) base.field_70165_t, (float) base.field_70163_u, (float) base.field_70161_v)
							.scale(base.props.scale)
							.rotateY((float) (0.017453292519943D * -(base.field_70177_z + base.getRotationAngleY())));
					
					IPositionalModel pm = BossGeomTC.QUEEN_BEE.getGeometry().getPositionalModel();
					// Poses the model with the current animations so the "barrels" bone is
					// measured where it is drawn.
					pm.applySystem(1F, base.getAnimationSystem());
					
					if(pm.applyBoneTransforms(mat, "barrels"))
					{
						// The local point is multiplied by 0.0625, e.g. y becomes -87.2603 *
						// 0.0625 = -5.45376875, then transformed and lifted by 3. Without the bone
						// the bee spawns just above the boss's base at its center.
						Vector3f pos = mat.transformPosition(new Vector3f(-6, -87.2603F, -6).mul(0.0625F)).add(0F, 3F, 0F);
						bee.func_70107_b(pos.x, pos.y, pos.z);
					} else
						bee.func_70107_b(base.center.field_72450_a, base.field_70163_u + 0.1D, base.center.field_72449_c);
					
					bee.localAI[0] = 60F;
					// The bee starts at speed 5 aimed from its spawn point at the target center.
					bee.velocity.set(base.targetCenter.func_178788_d(bee.func_174791_d()).func_72432_b().func_186678_a(5D));
					bee.netUpdate = true;
					TerrariaCraft.proxy.spawn(bee);
					base.action.startAnimation(base.summon.configure().important().loopMode(LoopMode.ONCE));
					base.playAnimation(1);
				}
			}
			
			// Beyond 15.625 or without line of sight the boss steers toward the target by 0.1 per
			// component per step; otherwise it damps to 0.9 and hovers while summoning.
			if(dst > 400D * terrainScale || !base.canHitTarget())
			{
				float changeSpeed = 0.1F;
				
				double ddX = base.targetCenter.field_72450_a - ourCenter.field_72450_a;
				double ddY = base.targetCenter.field_72448_b - ourCenter.field_72448_b;
				double ddZ = base.targetCenter.field_72449_c - ourCenter.field_72449_c;
				
				if(base.velX < ddX)
				{
					base.velX += changeSpeed;
					if(base.velX < 0.0D && ddX > 0.0D) base.velX += changeSpeed;
				} else if(base.velX > ddX)
				{
					base.velX -= changeSpeed;
					if(base.velX > 0.0D && ddX < 0.0D) base.velX -= changeSpeed;
				}
				
				if(base.velY < ddY)
				{
					base.velY += changeSpeed;
					if(base.velY < 0.0D && ddY > 0.0D) base.velY += changeSpeed;
				} else if(base.velY > ddY)
				{
					base.velY -= changeSpeed;
					if(base.velY > 0.0D && ddY < 0.0D) base.velY -= changeSpeed;
				}
				
				if(base.velZ < ddZ)
				{
					base.velZ += changeSpeed;
					if(base.velZ < 0.0D && ddZ > 0.0D) base.velZ += changeSpeed;
				} else if(base.velZ > ddZ)
				{
					base.velZ -= changeSpeed;
					if(base.velZ > 0.0D && ddZ < 0.0D)
						base.velZ -= changeSpeed;
				}
			} else
				base.velocity.apply(vel -> vel.func_186678_a(0.9F));
			
			// After six summon intervals control returns to phase -1, with ai[1] = 1 recorded as
			// the last phase.
			if(base.ai[2] > 5.0F)
			{
				base.ai[0] = -1F;
				base.ai[1] = 1F;
				base.netUpdate = true;
			}
		} else if(base.ai[0] == 3.0F)
		{
			float baseChange = 0.05F;
			if(Main.expertMode)
				baseChange = 0.075F;
			float speedChange = baseChange + 0.2F * anger;
			
			// Random firing origin near the boss, built the same way as in phase 1; shot direction
			// and blind steering measure from it.
			Vec3d idealPos = new Vec3d(base.field_70165_t + base.field_70130_N / 2F + Main.rand.next(20) * base.directionX * 0.0390625D,
					base.field_70163_u + base.field_70131_O * 0.8F,
					base.field_70161_v + base.field_70130_N / 2F + Main.rand.next(20) * base.directionZ * 0.0390625D);
			
			double xD = base.targetCenter.field_72450_a - base.center.field_72450_a;
			// Hover goal is 11.71875 above the target.
			double yD = base.targetCenter.field_72448_b + 300D * terrainScale - base.center.field_72448_b;
			double zD = base.targetCenter.field_72449_c - base.center.field_72449_c;
			
			float distance = (float) Math.sqrt(xD * xD + yD * yD + zD * zD);
			base.ai[1]++;
			
			int baseAR = 40;
			
			if(Main.expertMode)
				baseAR = hp < mhp * 0.1 ? 15 : hp < mhp / 3F ? 25 : hp < mhp / 2F ? 30 : 35;
			
			int angerTimer = baseAR - (int) (5D * anger);
			// Fires once per angerTimer steps, on the step where ai[1] % angerTimer == angerTimer
			// - 1, and only while above the target with line of sight. e.g. normal, anger 0: ai[1]
			// = 39, 79, ...
			if(base.ai[1] % angerTimer == angerTimer - 1 && base.field_70163_u > base.target.field_70163_u && base.canHitTarget())
			{
				SoundsTC.ITEMS_17_SHOOT.playAsMob(base, 5F, 1F);
				if(Main.netMode != 1)
				{
					float speed = 8F;
					if(Main.expertMode)
						speed += 2f;
					if(Main.expertMode && hp < mhp * 0.1)
						speed += 3f;
					speed += 7 * anger;
					
					// Random aim spread shrinks with anger: horizontal 80, 41 or 2 and vertical
					// 40, 21 or 2, each scaled by 0.0390625 before being added to the aim offset.
					int horiBound = (int) (80D - 39D * anger), vertBound = (int) (40D - 19D * anger);
					if(horiBound < 1)
						horiBound = 1;
					if(vertBound < 1)
						vertBound = 1;
					
					double xMov = base.targetCenter.field_72450_a - idealPos.field_72450_a + Main.rand.next(-horiBound, horiBound + 1) * 0.0390625;
					double yMov = base.targetCenter.field_72448_b - idealPos.field_72448_b + Main.rand.next(-vertBound, vertBound + 1) * 0.0390625;
					double zMov = base.targetCenter.field_72449_c - idealPos.field_72449_c + Main.rand.next(-horiBound, horiBound + 1) * 0.0390625;
					
					double len = Math.sqrt(xMov * xMov + yMov * yMov + zMov * zMov);
					// Rescales the aim vector to exactly speed; yaw and pitch in degrees are then
					// derived from sX, sZ and sY and passed to the shooter.
					double norm = speed / len;
					
					double sX = xMov * norm;
					double sY = yMov * norm;
					double sZ = zMov * norm;
					
					int damage = 11;
					double vertDist = MathHelper.func_76133_a(sX * sX + sZ * sZ);
					float yaw = (float) (MathHelper.func_181159_b(sZ, sX) * (180D / Math.PI)) - 90.0F;
					float pitch = (float) -(MathHelper.func_181159_b(sY, vertDist) * (180D / Math.PI));
					
					EntityGeneralAmmo projectile = EntityGeneralAmmo.create(base, new AmmoProperty(damage, EnumDamageType.ENEMY), 0.05F, false,
							ItemStack.field_190927_a);
					// The shot fields below are assigned after creation and shooting, before
					// spawning, so these values are what the spawned projectile carries.
					projectile.setEffectiveVelocity(4F, 9F, 0);
					
					EntityThrowableShooter.shootNoThrowerVelocity(projectile, base, 1F, 0F, yaw, pitch);
					
					// Same bone-based muzzle placement as the bee spawn.
					Matrix4f mat = new Matrix4f()
							.translate((float) base.field_70165_t, (float) base.field_70163_u, (float) base.field_70161_v)
							.scale(base.props.scale)
							.rotateY((float) (0.017453292519943D * -(base.field_70177_z + base.getRotationAngleY())));
					
					IPositionalModel pm = BossGeomTC.QUEEN_BEE.getGeometry().getPositionalModel();
					pm.applySystem(1F, base.getAnimationSystem());
					
					if(pm.applyBoneTransforms(mat, "barrels"))
					{
						Vector3f pos = mat.transformPosition(new Vector3f(-6, -87.2603F, -6).mul(0.0625F)).add(0F, 3F, 0F);
						projectile.func_70107_b(pos.x, pos.y, pos.z);
					} else
						projectile.func_70107_b(base.center.field_72450_a, base.field_70163_u + 0.1D, base.center.field_72449_c);
					
					projectile.forceDamageProps = new AmmoProperty(damage, EnumDamageType.ENEMY);
					projectile.ammoStack = ItemStack.field_190927_a;
					projectile.ammo = null;
					projectile.powerup = 0.0F;
					projectile.doCriticalDamage = false;
					projectile.maxAge = 100;
					projectile.gravity = 0.0F;
					projectile.inflictsDamage = true;
					projectile.entityImpacts = 0;
					projectile.pierceDamageMultiplier = 1.0F;
					projectile.field_184539_c = base;
					// Registers the boss in the projectile's collisions list.
					projectile.collisions.add(base);
					projectile.setRenderer(ProjectileRendering.JUNGLE_STINGER);
					TerrariaCraft.proxy.spawn(projectile);
					
					base.action.startAnimation(base.shoot.configure().important().loopMode(LoopMode.ONCE));
					base.playAnimation(0);
				}
			}
			
			// Without line of sight the boss steers toward the target from the firing origin, by
			// 0.5 per step when angry and 0.1 otherwise.
			if(!base.canHitTarget())
			{
				float shifter = 0.1F;
				if(anger > 0D)
					shifter = 0.5F;
				double ddX = base.targetCenter.field_72450_a - idealPos.field_72450_a;
				double ddY = base.targetCenter.field_72448_b - idealPos.field_72448_b;
				double ddZ = base.targetCenter.field_72449_c - idealPos.field_72449_c;
				
				if(base.velX < ddX)
				{
					base.velX += shifter;
					if(base.velX < 0.0D && ddX > 0.0D)
						base.velX += shifter;
				} else if(base.velX > ddX)
				{
					base.velX -= shifter;
					if(base.velX > 0.0D && ddX < 0.0D)
						base.velX -= shifter;
				}
				
				if(base.velY < ddY)
				{
					base.velY += shifter;
					if(base.velY < 0.0D && ddY > 0.0D)
						base.velY += shifter;
				} else if(base.velY > ddY)
				{
					base.velY -= shifter;
					if(base.velY > 0.0D && ddY < 0.0D)
						base.velY -= shifter;
				}
				
				if(base.velZ < ddZ)
				{
					base.velZ += shifter;
					if(base.velZ < 0.0D && ddZ > 0.0D)
						base.velZ += shifter;
				} else if(base.velZ > ddZ)
				{
					base.velZ -= shifter;
					if(base.velZ > 0.0D && ddZ < 0.0D)
						base.velZ -= shifter;
				}
			} else if(distance > 100D * terrainScale)
			{
				base.targetClosest();
				
				if(base.velX < xD)
				{
					base.velX += speedChange;
					if(base.velX < 0.0F && xD > 0.0F)
						base.velX += speedChange * 2F;
				} else if(base.velX > xD)
				{
					base.velX -= speedChange;
					if(base.velX > 0.0F && xD < 0.0F)
						base.velX -= speedChange * 2F;
				}
				
				if(base.velY < yD)
				{
					base.velY += speedChange;
					if(base.velY < 0.0F && yD > 0.0F)
						base.velY += speedChange * 2F;
				} else if(base.velY > yD)
				{
					base.velY -= speedChange;
					if(base.velY > 0.0F && yD < 0.0F)
						base.velY -= speedChange * 2F;
				}
				
				if(base.velZ < zD)
				{
					base.velZ += speedChange;
					if(base.velZ < 0.0F && zD > 0.0F)
						base.velZ += speedChange * 2F;
				} else if(base.velZ > zD)
				{
					base.velZ -= speedChange;
					if(base.velZ > 0.0F && zD < 0.0F)
						base.velZ -= speedChange * 2F;
				}
			}
			
			// Phase length is angerTimer * (20 - 5 * anger) steps, e.g. normal, anger 0: 40 * 20 =
			// 800 steps, or about 20 shots. The exit records ai[1] = 3 so phase -1 will not pick
			// phase 3 again.
			float timer = 20F - 5F * anger;
			if(base.ai[1] > angerTimer * timer)
			{
				base.ai[0] = -1F;
				base.ai[1] = 3F;
				base.netUpdate = true;
			}
		} else if(base.ai[0] == 4F)
		{
			base.localAI[0] = 1F;
			
			double mul = 14D;
			// Each step blends velocity as (14 * v + 14 * unit direction to target) / 15, so the
			// old velocity keeps a 14/15 share. From rest the first step gives about 0.933 toward
			// the target, and velocity approaches 14.
			Vec3d vector2 = base.targetCenter.func_178788_d(base.center).func_72432_b().func_186678_a(mul);
			base.velocity.apply(v -> v.func_186678_a(mul).func_178787_e(vector2).func_186678_a(1D / (mul + 1D)));
			
			if(base.velX < 0.0D)
				base.directionX = -1;
			else
				base.directionX = 1;
			if(base.velZ < 0.0D)
				base.directionZ = -1;
			else
				base.directionZ = 1;
			
			// Returns to phase -1 once within 78.125 of the target, which is 2000 * terrainScale,
			// while the switch into phase 4 needs more than 58.59375.
			if(distanceToVictim < 78.125F)
			{
				base.ai[0] = -1F;
				base.localAI[0] = 0F;
			}
		}
	}
}
