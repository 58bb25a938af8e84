/*
 * Drives the Eye of Cthulhu boss as a state machine kept in base.ai: ai[0] picks the stage (0
 * first form, 1 and 2 a spinning transition, 3 second form), ai[1] the sub-state within it, ai[2]
 * a step timer and ai[3] a repeat counter. onLivingUpdatePre retargets when needed, runs
 * terrariaTick three times, then hands the shared rotation angle to the entity. Each terrariaTick
 * steers velX/velY/velZ toward points around the target, launches dashes, spawns servants when
 * netMode is not 1, and advances the counters. By day or without a live target it instead adds
 * upward velocity and may remove the entity. Expert mode and low life fractions change speeds,
 * timers, damage and defense.
 */
package org.evralor.terraria.common.content.entity.ai.behaviors.boss;

import com.zeitheron.hammercore.utils.AABBUtils;

import java.util.Collections;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.client.fx.GoreManager;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.common.content.entity.ai.behaviors.AI;
import org.evralor.terraria.common.content.entity.bosses.EyeOfCthulhu;
import org.evralor.terraria.common.content.entity.hostile.EntityServantOfCthulhu;
import org.evralor.terraria.init.SoundsTC;

public class EyeOfCthulhuAI<T extends EyeOfCthulhu>
		extends AI<T>
{
	/**
	 * Lowered by one per onLivingUpdatePre call, not per terrariaTick.
	 */
	public int attackCD;
	/**
	 * Facing angle in radians, changed by every terrariaTick and passed to setRotation once per
	 * update; kept in 0..6.283 by the wrap in the night branch.
	 */
	public double rotation;
	int netSpam;

	/**
	 * The entity passed here becomes base, whose ai array, velocity and target every tick reads
	 * and writes.
	 */
	public EyeOfCthulhuAI(T entity)
	{
		super(entity);
	}

	@Override
	public void onLivingUpdatePre()
	{
		base.field_70145_X = true;
		base.func_189654_d(true);

		// Decremented before the three ticks, so it falls by one per update while the ai timers
		// rise by three.
		attackCD--;

		// Tick code may clear the target when a dash cycle ends; a new one is chosen here at the
		// start of the next update.
		if (base.target == null)
		{
			base.targetClosest();
		}

		// Three ticks per update make each ai[2] threshold three times quicker in updates: the
		// 600-step hover ends after 200 updates.
		terrariaTick();
		terrariaTick();
		terrariaTick();

		base.setRotation((float) rotation);
	}

	@Override
	public void onLivingUpdatePost()
	{
	}

	public void terrariaTick()
	{
		// With lifeMax 2800, expertDashing starts below 336 life and expertIntenseDashing below
		// 112; both stay false outside expert mode.
		boolean expertDashing = Main.expertMode && ((double) life < (double) lifeMax * 0.12D);
		boolean expertIntenseDashing = Main.expertMode && ((double) life < (double) lifeMax * 0.04D);
		float dashCooldown = 20.0F;

		// Halves the hold time of the state-4 dash, so a dash cycle lasts 23 steps instead of 33.
		if (expertIntenseDashing) dashCooldown = 10.0F;

		// Any target that is null or fails func_70089_S sends the tick to the fallback branch at
		// the end.
		boolean dead = base.target == null || !base.target.func_70089_S();

		if (!Main.dayTime && !dead)
		{
			// num7 is the angle that rotation eases toward; it starts at 0 and the wrap keeps it
			// within 0..6.283.
			float num7 = 0.0F;

			if (num7 < 0.0F) num7 += 6.283F;
			else if (num7 > 6.283D) num7 -= 6.283F;

			float num8 = 0.0F;

			// num8 is the turn rate per step, chosen by stage and sub-state; with no matching case
			// it stays 0 and rotation holds still.
			if (base.ai[0] == 0.0F && base.ai[1] == 0.0F)
				num8 = 0.02F;

			if (base.ai[0] == 0.0F && base.ai[1] == 2.0F && base.ai[2] > 40.0F)
				num8 = 0.05F;

			if (base.ai[0] == 3.0F && base.ai[1] == 0.0F)
				num8 = 0.05F;

			if (base.ai[0] == 3.0F && base.ai[1] == 2.0F && base.ai[2] > 40.0F)
				num8 = 0.08F;

			if (base.ai[0] == 3.0F && base.ai[1] == 4.0F && base.ai[2] > (double) dashCooldown)
				num8 = 0.15F;

			if (base.ai[0] == 3.0F && base.ai[1] == 5.0F)
				num8 = 0.05F;

			// Expert scales every rate by 1.5, e.g. 0.15 becomes 0.225, but the intensely dashing
			// form then turns not at all.
			if (Main.expertMode)
				num8 *= 1.5F;

			if (expertIntenseDashing && Main.expertMode)
				num8 = 0.0F;

			// Turns toward num7 the shorter way round: a gap above 3.1415 means going the other
			// direction across the wrap point.
			if (rotation < (double) num7)
			{
				if ((double) num7 - rotation > 3.1415D)
					rotation -= (double) num8;
				else
					rotation += (double) num8;
			} else if (rotation > (double) num7)
			{
				if (rotation - (double) num7 > 3.1415D)
					rotation += (double) num8;
				else
					rotation -= (double) num8;
			}

			// Snaps to num7 when within one step of it, so rotation does not overshoot back and
			// forth; repeated after the wrap since wrapping can move rotation into that window.
			if (rotation > (double) (num7 - num8) && rotation < (double) (num7 + num8))
				rotation = num7;

			if (rotation < 0.0D)
				rotation += 6.283F;
			else if (rotation > 6.283D)
				rotation -= 6.283F;

			if (rotation > (double) (num7 - num8) && rotation < (double) (num7 + num8))
				rotation = num7;

			if (Main.rand.nextInt(5) == 0)
			{
			}

			// Both centers are read before branching; targetCenter needs base.target, which the
			// dead check above has shown is non-null.
			Vec3d center = AABBUtils.getCenter(base.func_174813_aQ());
			Vec3d targetCenter = AABBUtils.getCenter(base.target.func_174813_aQ());

			double num9;

			// First form: sub-state 0 hovers over the target spawning servants, 1 aims a dash, 2
			// flies it out and slows.
			if (base.ai[0] == 0.0F)
			{
				if (base.ai[1] == 0.0F)
				{
					// Desired speed and per-axis acceleration while hovering; expert uses 7 and
					// 0.15 instead of 5 and 0.04.
					float tMoveSpeed = 5.0F;
					float num11 = 0.04F;

					if (Main.expertMode)
					{
						num11 = 0.15F;
						tMoveSpeed = 7.0F;
					}

					double tMoveX = base.target.field_70165_t + base.target.field_70130_N / 2.0F - center.field_72450_a;
					// The hover point is 250 * 0.03125 = 7.8125 above the target's middle.
					double tMoveY = base.target.field_70163_u + base.target.field_70131_O / 2.0F + 250 * 0.03125D - center.field_72448_b;
					double tMoveZ = base.target.field_70161_v + base.target.field_70130_N / 2.0F - center.field_72449_c;
					float tMoveDist = (float) Math.sqrt(tMoveX * tMoveX + tMoveY * tMoveY + tMoveZ * tMoveZ);
					// Scales the offset so its length equals tMoveSpeed, giving the wanted
					// velocity; at a distance of 20 and speed 5 each component is multiplied by
					// 0.25.
					float tMoveSpeedAdj = tMoveSpeed / tMoveDist;

					tMoveX *= tMoveSpeedAdj;
					tMoveY *= tMoveSpeedAdj;
					tMoveZ *= tMoveSpeedAdj;

					// Each axis moves toward the wanted velocity by num11, and by twice num11 when
					// the current velocity points the opposite way, so reversals are quicker.
					if (base.velX < tMoveX)
					{
						base.velX += num11;

						if (base.velX < 0.0D && tMoveX > 0.0D)
							base.velX += num11;
					} else if (base.velX > tMoveX)
					{
						base.velX -= num11;

						if (base.velX > 0.0D && tMoveX < 0.0D)
							base.velX -= num11;
					}

					if (base.velY < tMoveY)
					{
						base.velY += num11;

						if (base.velY < 0.0D && tMoveY > 0.0D)
							base.velY += num11;
					} else if (base.velY > tMoveY)
					{
						base.velY -= num11;

						if (base.velY > 0.0D && tMoveY < 0.0D)
							base.velY -= num11;
					}

					if (base.velZ < tMoveZ)
					{
						base.velZ += num11;

						if (base.velZ < 0.0D && tMoveZ > 0.0D)
							base.velZ += num11;
					} else if (base.velZ > tMoveZ)
					{
						base.velZ -= num11;

						if (base.velZ > 0.0D && tMoveZ < 0.0D)
							base.velZ -= num11;
					}

					base.ai[2] += 1.0F;

					// Hover length in steps: 600, or 210 in expert, after which the first dash
					// begins.
					float num16 = 600.0F;

					if (Main.expertMode)
						num16 *= 0.35F;

					if (base.ai[2] >= (double) num16)
					{
						base.ai[1] = 1.0F;
						base.ai[2] = 0.0F;
						base.ai[3] = 0.0F;
						// Clearing the target makes the next update pick the closest one before
						// the dash is aimed.
						base.target = null;
						base.netUpdate = true;
					} else if (base.field_70163_u + base.field_70131_O > base.target.field_70163_u && tMoveDist < 625 * 0.03125D || Main.expertMode && tMoveDist < 625 * 0.03125D)
					{
						if (base.target.func_70089_S())
							base.ai[3] += 1.0F;

						// Steps of close hovering per servant: 110, or 44 in expert.
						float num17 = 110.0F;

						if (Main.expertMode)
							num17 *= 0.4F;

						if (base.ai[3] >= (double) num17)
						{
							base.ai[3] = 0.0F;
							rotation = num7;
							float bSpeed = 5.0F;

							if (Main.expertMode)
								bSpeed = 6.0F;

							// vector2 is taken from the direction from the boss center to the
							// target center, with bSpeed as the factor.
							Vec3d vector2 = targetCenter.func_178788_d(center).func_72432_b().func_186678_a(bSpeed);
							// The servant starts two vector2 lengths ahead of the boss center and
							// takes vector2 as its velocity.
							Vec3d tPos = center.func_178787_e(vector2.func_186678_a(2D));

							// Servants are only created when netMode is not 1; the sound below
							// plays in either case.
							if (Main.netMode != 1)
							{
								EntityServantOfCthulhu servant = new EntityServantOfCthulhu(base.field_70170_p);
								servant.func_70107_b(tPos.field_72450_a, tPos.field_72448_b, tPos.field_72449_c);
								servant.ai.velX = vector2.field_72450_a;
								servant.ai.velY = vector2.field_72448_b;
								servant.ai.velZ = vector2.field_72449_c;
								TerrariaCraft.proxy.spawn(servant);
							}

							SoundsTC.HIT_1.playAsMob(base, 128F, 1F);
						}
					}
				} else if (base.ai[1] == 1.0F)
				{
					// Aims one dash: velocity is set outright to the target's middle at speed 6 (7
					// in expert), then sub-state 2 flies it.
					rotation = num7;
					float num23 = 6.0F;

					if (Main.expertMode)
						num23 = 7.0F;

					double num24 = base.target.field_70165_t + base.target.field_70130_N / 2.0F - center.field_72450_a;
					double num25 = base.target.field_70163_u + base.target.field_70131_O / 2.0F - center.field_72448_b;
					double num24_z = base.target.field_70161_v + base.target.field_70130_N / 2.0F - center.field_72449_c;
					float num26 = num23 / (float) Math.sqrt(num24 * num24 + num25 * num25 + num24_z * num24_z);
					base.velX = num24 * num26;
					base.velY = num25 * num26;
					base.velZ = num24_z * num26;
					base.ai[1] = 2.0F;
					base.netUpdate = true;

					if (netSpam > 10)
						netSpam = 10;
				} else if (base.ai[1] == 2.0F)
				{
					// For the first 40 steps the dash keeps full speed with rotation at 0; after
					// that the velocity is damped each step.
					base.ai[2] += 1.0F;

					if (base.ai[2] >= 40.0D)
					{
						base.velocity.apply(v -> v.func_186678_a(0.98D));

						if (Main.expertMode)
							base.velocity.apply(v -> v.func_186678_a(0.985D));

						// Components within ±0.1 are zeroed so the slowed boss comes to a full
						// stop rather than drifting.
						if (base.velX > -0.1D && base.velX < 0.1D)
							base.velX = 0.0D;

						if (base.velY > -0.1D && base.velY < 0.1D)
							base.velY = 0.0D;

						if (base.velZ > -0.1D && base.velZ < 0.1D)
							base.velZ = 0.0D;
					} else
					{
						rotation = 0.0D;
					}

					// A dash lasts 150 steps, 100 in expert; three dashes then return to hovering,
					// otherwise sub-state 1 aims the next one.
					int cooldown = 150;

					if (Main.expertMode)
						cooldown = 100;

					if (base.ai[2] >= cooldown)
					{
						base.ai[3] += 1.0F;
						base.ai[2] = 0.0F;
						base.target = null;
						rotation = num7;

						if (base.ai[3] >= 3.0F)
						{
							base.ai[1] = 0.0F;
							base.ai[3] = 0.0F;
						} else
							base.ai[1] = 1.0F;
					}
				}

				// Stage change threshold: with lifeMax 2800 the transition starts below 1400 life,
				// or below 1820 in expert.
				float hpBarrier = 0.5F;

				if (Main.expertMode)
					hpBarrier = 0.65F;

				if (life < lifeMax * hpBarrier)
				{
					base.ai[0] = 1.0F;
					base.ai[1] = 0.0F;
					base.ai[2] = 0.0F;
					base.ai[3] = 0.0F;
					base.netUpdate = true;
					if (netSpam > 10)
						netSpam = 10;
				}

				// Ends the tick so the first form never falls through into the later stages' code.
				return;
			}

			// Transition: stage 1 speeds up the spin by 0.005 per step to at most 0.5, stage 2
			// slows it back to 0; each lasts 100 steps counted in ai[1].
			if (base.ai[0] == 1.0F || base.ai[0] == 2.0F)
			{
				if (base.ai[0] == 1.0F)
				{
					base.ai[2] += 0.005F;

					if (base.ai[2] > 0.5D)
						base.ai[2] = 0.5F;
				} else
				{
					base.ai[2] -= 0.005F;

					if (base.ai[2] < 0.0D)
						base.ai[2] = 0.0F;
				}

				rotation += (double) base.ai[2];
				base.ai[1] += 1.0F;

				// In expert a servant is sent off at speed 5 in a random direction every 20 steps:
				// the random vector is divided by its length and times 5.
				if (Main.expertMode && base.ai[1] % 20.0F == 0.0F)
				{
					float num29 = 5.0F;
					float rX = Main.rand.nextInt(-200, 200);
					float rY = Main.rand.nextInt(-200, 200);
					float rZ = Main.rand.nextInt(-200, 200);
					float num32 = (float) Math.sqrt(rX * rX + rY * rY + rZ * rZ);
					num32 = num29 / num32;

					Vec3d vector5 = new Vec3d(rX * num32, rY * num32, rZ * num32);

					if (Main.netMode != 1)
					{
						EntityServantOfCthulhu servant = new EntityServantOfCthulhu(base.field_70170_p);
						servant.func_70107_b(center.field_72450_a, center.field_72448_b, center.field_72449_c);
						servant.ai.velX = vector5.field_72450_a;
						servant.ai.velY = vector5.field_72448_b;
						servant.ai.velZ = vector5.field_72449_c;
						TerrariaCraft.proxy.spawn(servant);
					}

					for (int n = 0; n < 10; ++n)
					{
					}
				}

				// After 100 steps stage 1 becomes 2, which plays the sounds, spawns the phase2
				// gore and calls setPhase(1); stage 2 becomes 3 and resets ai[2] for the second
				// form's timer.
				if ((double) base.ai[1] == 100.0D)
				{
					base.ai[0] += 1.0F;
					base.ai[1] = 0.0F;

					if ((double) base.ai[0] == (double) 3.0F)
						base.ai[2] = 0.0F;
					else
					{
						base.setPhase(1);

						TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.HIT_1, base.field_70170_p, base.func_174791_d(), 128F, 1F, SoundCategory.AMBIENT);

						GoreManager.spawnGore(base, Collections.singletonMap("stage", "phase2"));
						TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ROAR_0, base.field_70170_p, base.func_174791_d(), 128F, 1F, SoundCategory.AMBIENT);
					}
				}

				// The boss coasts to a stop during the spin: 0.98 damping per step, with small
				// components zeroed.
				base.velX *= 0.98F;
				base.velY *= 0.98F;
				base.velZ *= 0.98F;

				if (base.velX > -0.1D && base.velX < 0.1D)
					base.velX = 0.0D;

				if (base.velY > -0.1D && base.velY < 0.1D)
					base.velY = 0.0D;

				if (base.velZ > -0.1D && base.velZ < 0.1D)
					base.velZ = 0.0D;
			} else
			{
				// Second form: defense 0, or -15 and -30 in expert at the 12% and 4% life marks.
				base.props.defense = 0.0F;

				int normDmg = 23;
				int expertDmg = 18;

				if (Main.expertMode)
				{
					if (expertDashing)
						base.props.defense = -15F;

					if (expertIntenseDashing)
					{
						expertDmg = 20;
						base.props.defense = -30F;
					}
				}

				// Damage is picked between 23 and the expert value, then scaled by
				// strengthMultiplier; the expert value rises to 20 while intensely dashing.
				base.props.damage = GetAttackDamage_ScaledByStrength(GetAttackDamage_LerpBetweenFinalValues(normDmg, expertDmg));

				// In expert below 12% life a hover start is turned into the high hover of
				// sub-state 5.
				if (base.ai[1] == 0.0D && expertDashing)
					base.ai[1] = 5.0F;

				if (base.ai[1] == 0.0D)
				{
					// Hovers 150 * 0.03125 = 4.6875 above the target at speed 6 with acceleration
					// 0.07.
					float mult = 6.0F;
					float speed = 0.035F * 2;
					double distX = base.target.field_70165_t + base.target.field_70130_N / 2.0F - center.field_72450_a;
					double distY = base.target.field_70163_u + base.target.field_70131_O / 2.0F + 150 * 0.03125D - center.field_72448_b;
					double distZ = base.target.field_70161_v + base.target.field_70130_N / 2.0F - center.field_72449_c;
					float dst = (float) Math.sqrt(distX * distX + distY * distY + distZ * distZ);

					// In expert, beyond 15.625, 23.4375 and 31.25 from the hover point each step
					// adds 1 to the speed and 0.05 to the acceleration, up to 9 and 0.22.
					if (dst > 500 * 0.03125D && Main.expertMode)
					{
						mult += 1.0F;
						speed += 0.05F;

						if (dst > 750 * 0.03125D)
						{
							mult += 1.0F;
							speed += 0.05F;

							if (dst > 1000 * 0.03125D)
							{
								mult += 1.0F;
								speed += 0.05F;
							}
						}
					}

					dst = mult / dst;
					distX *= dst;
					distY *= dst;
					distZ *= dst;

					if (base.velX < distX)
					{
						base.velX += speed;

						if (base.velX < 0.0D && distX > 0.0D)
							base.velX += speed;
					} else if (base.velX > distX)
					{
						base.velX -= speed;

						if (base.velX > 0.0D && distX < 0.0D)
							base.velX -= speed;
					}

					if (base.velZ < distZ)
					{
						base.velZ += speed;

						if (base.velZ < 0.0D && distZ > 0.0D)
							base.velZ += speed;
					} else if (base.velZ > distZ)
					{
						base.velZ -= speed;

						if (base.velZ > 0.0D && distZ < 0.0D)
							base.velZ -= speed;
					}

					if (base.velY < distY)
					{
						base.velY += speed;

						if (base.velY < 0.0D && distY > 0.0D)
							base.velY += speed;
					} else if (base.velY > distY)
					{
						base.velY -= speed;

						if (base.velY > 0.0D && distY < 0.0D)
							base.velY -= speed;
					}

					// After 200 steps it begins a dash set in sub-state 1, or in expert below 35%
					// life the aimed dashes of sub-state 3.
					base.ai[2] += 1.0F;

					if (base.ai[2] >= 200.0D)
					{
						base.ai[1] = 1.0F;
						base.ai[2] = 0.0F;
						base.ai[3] = 0.0F;

						if (Main.expertMode && (double) life < (double) lifeMax * 0.35D)
							base.ai[1] = 3.0F;

						base.target = null;
						base.netUpdate = true;
					}

					// Intense dashing skips hovering; lowering ai[3] by 1000 keeps sub-state 4's
					// count of five far away, so dashes repeat for a long run.
					if (Main.expertMode && expertIntenseDashing)
					{
						base.targetClosest();
						base.netUpdate = true;
						base.ai[1] = 3.0F;
						base.ai[2] = 0.0F;
						base.ai[3] -= 1000.0F;
					}
				} else if (base.ai[1] == 1.0F)
				{
					// Second-form dash: roar, aim at the target's middle at 6.8, in expert 1.15
					// times that on the second dash and 1.3 times on the third.
					TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ROAR_0, base.field_70170_p, base.func_174791_d(), 128F, 1F, SoundCategory.AMBIENT);

					rotation = num7;

					float speed = 6.8F;

					if (Main.expertMode && base.ai[3] == 1.0D)
						speed *= 1.15F;

					if (Main.expertMode && base.ai[3] == 2.0D)
						speed *= 1.3F;

					double x = base.target.field_70165_t + base.target.field_70130_N / 2.0F - center.field_72450_a;
					double y = base.target.field_70163_u + base.target.field_70131_O / 2.0F - center.field_72448_b;
					double z = base.target.field_70161_v + base.target.field_70130_N / 2.0F - center.field_72449_c;
					float spNorm = speed / (float) Math.sqrt(x * x + y * y + z * z);
					base.velX = x * spNorm;
					base.velY = y * spNorm;
					base.velZ = z * spNorm;
					base.ai[1] = 2.0F;
					base.netUpdate = true;

					if (netSpam > 10)
						netSpam = 10;
				} else
				{
					if (base.ai[1] == 2.0F)
					{
						// The dash keeps speed for 40 steps, 50 in expert, then is damped by 0.97
						// each step, with a second call at 0.98 in expert.
						num9 = 40.0F;
						base.ai[2] += 1.0F;

						if (Main.expertMode)
							num9 = 50.0F;

						if (base.ai[2] >= num9)
						{
							base.velocity.apply(v -> v.func_186678_a(0.97F));

							if (Main.expertMode)
								base.velocity.apply(v -> v.func_186678_a(0.98F));

							if (base.velX > -0.1D && base.velX < 0.1D)
								base.velX = 0.0D;

							if (base.velY > -0.1D && base.velY < 0.1D)
								base.velY = 0.0D;

							if (base.velZ > -0.1D && base.velZ < 0.1D)
								base.velZ = 0.0D;
						} else
						{
							rotation = 0.0D;
						}

						// Each dash lasts 130 steps, 90 in expert; after three, hovering resumes.
						int num48 = 130;

						if (Main.expertMode)
							num48 = 90;

						if (base.ai[2] >= (double) num48)
						{
							base.ai[3] += 1.0F;
							base.ai[2] = 0.0F;
							base.target = null;
							rotation = num7;

							if (base.ai[3] >= 3.0F)
							{
								base.ai[1] = 0.0F;
								base.ai[3] = 0.0F;

								// In expert below half life, when netMode is not 1, aimed dashes
								// follow and ai[3] starts at 1 to 3, so fewer than five dashes
								// remain: from 3, only two run.
								if (Main.expertMode && Main.netMode != 1 && (double) life < (double) lifeMax * 0.5D)
								{
									base.ai[1] = 3.0F;
									base.ai[3] += (float) Main.rand.nextInt(1, 4);
								}

								base.netUpdate = true;

								if (netSpam > 10)
									netSpam = 10;
							} else
								base.ai[1] = 1.0F;
						}
					} else
					{
						float mult;

						if (base.ai[1] == 3.0F)
						{
							// Back to hovering on the fourth aimed dash if the boss is above the
							// target while below 12% life.
							if (base.ai[3] == 4.0D && expertDashing && center.field_72448_b > targetCenter.field_72448_b)
							{
								base.targetClosest();
								base.ai[1] = 0.0F;
								base.ai[2] = 0.0F;
								base.ai[3] = 0.0F;
								base.netUpdate = true;

								if (netSpam > 10)
									netSpam = 10;
							} else if (Main.netMode != 1)
							{
								base.targetClosest();
								mult = 20.0F;

								double x = base.target.field_70165_t + base.target.field_70130_N / 2.0F - center.field_72450_a;
								double y = base.target.field_70163_u + base.target.field_70131_O / 2.0F - center.field_72448_b;
								double z = base.target.field_70161_v + base.target.field_70130_N / 2.0F - center.field_72449_c;
								// num52 is the lead factor; the line after sets it to 10 whatever
								// this sum held, so the 5..15 clamps leave it at 10.
								double num52 = Math.abs(base.target.field_70159_w / 0.075F) + Math.abs(base.target.field_70181_x / 0.075F) / 4.0D + Math.abs(base.target.field_70179_y / 0.075F);
								num52 += (10.0D - num52);

								if (num52 < 5.0D)
									num52 = 5.0D;

								if (num52 > 15.0D)
									num52 = 15.0D;

								// ai[2] is -1 only when coming from sub-state 5: that dash leads
								// the target four times as far and flies at 20 * 1.3 = 26.
								if (base.ai[2] == -1.0F && !expertIntenseDashing)
								{
									num52 *= 4.0D;
									mult *= 1.3F;
								}

								if (expertIntenseDashing)
									num52 *= 2.0D;

								// Aims at where the target will be: its velocity divided by 0.075
								// times num52 is taken off each offset, with the vertical part
								// quartered.
								x -= base.target.field_70159_w / 0.075F * num52;
								y -= base.target.field_70181_x / 0.075F * num52 / 4.0D;
								z -= base.target.field_70179_y / 0.075F * num52;
								// Each component is scaled by 1 plus a random value from
								// nextInt(-10, 11) times 0.01, a spread of about ten percent.
								x *= (1.0F + Main.rand.nextInt(-10, 11) * 0.01F);
								y *= (1.0F + Main.rand.nextInt(-10, 11) * 0.01F);
								z *= (1.0F + Main.rand.nextInt(-10, 11) * 0.01F);

								if (expertIntenseDashing)
								{
									x *= (1.0F + Main.rand.nextInt(-10, 11) * 0.01F);
									y *= (1.0F + Main.rand.nextInt(-10, 11) * 0.01F);
									z *= (1.0F + Main.rand.nextInt(-10, 11) * 0.01F);
								}

								float num54 = (float) Math.sqrt(x * x + y * y + z * z);
								// Scales the aim to length mult, then adds a random offset from
								// nextInt(-20, 21) times 0.1 to each axis.
								float scale = mult / num54;
								base.velX = x * scale;
								base.velY = y * scale;
								base.velZ = z * scale;
								base.velX += Main.rand.nextInt(-20, 21) * 0.1F;
								base.velY += Main.rand.nextInt(-20, 21) * 0.1F;
								base.velZ += Main.rand.nextInt(-20, 21) * 0.1F;

								// All three branches then add the direct direction to the target,
								// with mult as its factor, to the velocity.
								if (expertIntenseDashing)
								{
									Vec3d dashDir = targetCenter.func_178788_d(center).func_72432_b();
									double finalNum4 = mult;
									base.velocity.apply(v -> v.func_178787_e(dashDir.func_186678_a(finalNum4)));
								} else
								{
									if (num54 < 100.0D)
									{
										Vec3d dashDir = targetCenter.func_178788_d(center).func_72432_b();
										double finalNum4 = mult;
										base.velocity.apply(v -> v.func_178787_e(dashDir.func_186678_a(finalNum4)));
									} else
									{
										Vec3d dashDir = targetCenter.func_178788_d(center).func_72432_b();
										double finalNum4 = mult;
										base.velocity.apply(v -> v.func_178787_e(dashDir.func_186678_a(finalNum4)));
									}
								}

								// Aimed on the server only; a client waits in sub-state 3 until
								// the synced state arrives.
								base.ai[1] = 4.0F;
								base.netUpdate = true;

								if (netSpam > 10)
									netSpam = 10;
							}
						} else
						{
							if (base.ai[1] == 4.0D)
							{
								if (base.ai[2] == 0.0D)
									TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ROAR_0, base.field_70170_p, base.func_174791_d(), 128F, 1.6F, SoundCategory.AMBIENT);

								base.ai[2] += 1.0F;

								// Holding ai[2] back one step while within 125 * 0.0625 = 7.8125
								// of the target keeps the dash at full speed until it passes.
								if (base.ai[2] == dashCooldown && base.func_70032_d(base.target) < 125 * 0.0625D)
									base.ai[2] -= 1.0D;

								if (base.ai[2] >= dashCooldown)
								{

									base.velocity.apply(v -> v.func_186678_a(0.95F));

									if (base.velX > -0.1D && base.velX < 0.1D)
										base.velX = 0.0D;

									if (base.velY > -0.1D && base.velY < 0.1D)
										base.velY = 0.0D;

									if (base.velZ > -0.1D && base.velZ < 0.1D)
										base.velZ = 0.0D;
								} else
								{
									rotation = 0.0D;
								}

								// Each aimed dash lasts dashCooldown + 13 steps: 33, or 23 while
								// intensely dashing; five dashes counted in ai[3] return to
								// hovering.
								float num62 = dashCooldown + 13.0F;

								if (base.ai[2] >= (double) num62)
								{
									base.netUpdate = true;

									if (netSpam > 10)
										netSpam = 10;

									base.ai[3] += 1.0F;
									base.ai[2] = 0.0F;

									if (base.ai[3] >= 5.0F)
									{
										base.ai[1] = 0.0F;
										base.ai[3] = 0.0F;
									} else
										base.ai[1] = 3.0F;
								}
							} else
							{
								if (base.ai[1] == 5.0F)
								{
									// High hover: 600 * 0.03125 * 1.25 = 23.4375 above the target
									// at speed 9 with acceleration 0.3.
									float num63 = 600.0F;
									float num64 = 9.0F;
									float num65 = 0.3F;

									double x = base.target.field_70165_t + base.target.field_70130_N / 2.0F - center.field_72450_a;
									double y = base.target.field_70163_u + base.target.field_70131_O / 2.0F + num63 * 0.03125D * 1.25D - center.field_72448_b;
									double z = base.target.field_70161_v + base.target.field_70130_N / 2.0F - center.field_72449_c;
									float num68 = num64 / (float) Math.sqrt(x * x + y * y + z * z);
									x *= num68;
									y *= num68;
									z *= num68;

									if (base.velX < x)
									{
										base.velX += num65;

										if (base.velX < 0.0D && x > 0.0D)
											base.velX += num65;
									} else if (base.velX > x)
									{
										base.velX -= num65;

										if (base.velX > 0.0D && x < 0.0D)
											base.velX -= num65;
									}

									if (base.velZ < z)
									{
										base.velZ += num65;

										if (base.velZ < 0.0D && z > 0.0D)
											base.velZ += num65;
									} else if (base.velZ > z)
									{
										base.velZ -= num65;

										if (base.velZ > 0.0D && z < 0.0D)
											base.velZ -= num65;
									}

									if (base.velY < y)
									{
										base.velY += num65;

										if (base.velY < 0.0D && y > 0.0D)
											base.velY += num65;
									} else if (base.velY > y)
									{
										base.velY -= num65;

										if (base.velY > 0.0D && y < 0.0D)
											base.velY -= num65;
									}

									base.ai[2] += 1.0F;

									// After 70 steps the lead dash is set up: ai[2] = -1 marks it
									// and ai[3] takes a value from nextInt(-3, 1), giving more
									// than five dashes for negative values.
									if (base.ai[2] >= 70.0D)
									{
										base.targetClosest();
										base.ai[1] = 3.0F;
										base.ai[2] = -1.0F;
										base.ai[3] = Main.rand.nextInt(-3, 1);
										base.netUpdate = true;
									}
								}
							}

						}
					}
				}

				// Sub-state 5 is not kept while intensely dashing; sub-state 3 runs instead.
				if (expertIntenseDashing && base.ai[1] == 5.0D)
					base.ai[1] = 3.0F;
			}
		} else
		{
			// Day or no live target: upward velocity grows by 0.04 per step, field_70173_aa is
			// raised to at least 1000, and the entity is removed when func_72890_a finds nothing
			// within 48.
			base.velY += 0.04F;
			base.field_70173_aa = Math.max(1000, base.field_70173_aa);

			if (base.field_70170_p.func_72890_a(base, 48D) == null)
				base.func_70106_y();
		}
	}

	/**
	 * The amount is 1 in expert and 0 otherwise; journey mode uses strengthMultiplier - 1 held
	 * within 0..1. It goes to MathHelper.func_151238_b with both damages, and the result is cut to
	 * int.
	 */
	public int GetAttackDamage_LerpBetweenFinalValues(float normalDamage, float expertDamage)
	{
		float amount = Main.expertMode ? 1.0F : 0.0F;
		if(Main.GameModeInfo.journeyMode)
			amount = MathHelper.func_76131_a(base.props.strengthMultiplier - 1F, 0F, 1F);
		return (int) MathHelper.func_151238_b(normalDamage, expertDamage, amount);
	}
	
	/**
	 * Multiplies by strengthMultiplier and drops the fraction: 23 at 1.5 gives 34.5, returned as
	 * 34.
	 */
	public int GetAttackDamage_ScaledByStrength(float normalDamage)
	{
		return (int) (normalDamage * 1.0F * base.props.strengthMultiplier);
	}
	
	/**
	 * Returns v passed through func_186678_a with 0.99.
	 */
	private static Vec3d scaleVelocity(Vec3d v)
	{
		return v.func_186678_a(0.99);
	}
}
