/*
 * Steers a flying entity each tick by keeping its own velocity in velX, velY and velZ, scaling
 * that into the base entity's motion fields and remembering the resulting heading under
 * DATA_DIRECTION. On the server side it counts down attackCD, may remove the entity, picks the
 * nearest eligible player and then either chases that player, flees at day, or drifts toward a
 * random wander point. The velocity fields persist between ticks, so each tick only nudges them,
 * and the old* copies let a bounce reverse the previous tick's motion. On every side it then turns
 * the entity toward a point along the stored direction.
 */
package org.evralor.terraria.common.content.entity.ai.behaviors.hostile;

import com.zeitheron.hammercore.utils.AABBUtils;

import net.minecraft.entity.EntityFlying;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.content.entity.ai.behaviors.AI;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.spawn.MobDespawner;

public class DemonEyeAI
        extends AI<EntityFlying>
{
    /**
     * Steering velocity in internal units; it is multiplied by 0.075 when applied, so a velX of 4
     * moves about 0.3 per tick. Steering clamps horizontal values to ±4 and vertical ones to ±2.5,
     * but the upward push of 3 can exceed that.
     */
    public double velX;
    public double velY;
    public double velZ;
    /**
     * Snapshot of the velocity taken after steering each tick; a bounce on the next tick reads it
     * to reverse the motion.
     */
    public double oldVelX;
    public double oldVelY;
    public double oldVelZ;

    /**
     * Counts up every tick; once a chase passes 200 it jumps to -200, and while it stays negative
     * no player is picked.
     */
    public int chaseTime;
    public boolean bounce;
    /**
     * Only ever counted down here, stopping at 0.
     */
    public int attackCD;

    /**
     * Point the entity drifts toward when it has no target; it is replaced when null or after more
     * than 60 ticks.
     */
    public Vec3d wanderTarget;
    public int wanderTime;

    /**
     * Key supplied by the owning entity so the heading written on the server can be read on every
     * side.
     */
    public final DataParameter<Vec3d> DATA_DIRECTION;
    /**
     * Fraction of knockback ignored: 0 takes the full 0.25 push, 0.5 halves it, 1 cancels it.
     */
    public float kbResist;

    public DemonEyeAI(EntityFlying entity, DataParameter<Vec3d> dir)
    {
        super(entity);
        this.DATA_DIRECTION = dir;
    }

    @Override
    public void onLivingUpdatePre()
    {
    }

    @Override
    public void onLivingUpdatePost()
    {
        base.func_189654_d(true);

        if(!base.field_70170_p.field_72995_K)
        {
            // Never goes below zero, so a cooldown of 0 stays 0.
            if(attackCD > 0)
                --attackCD;

            // Removal needs both conditions: field_70173_aa above 400 and MobDespawner reporting
            // that no player has the entity in view at range 24.
            if(base.field_70173_aa > 400 && !MobDespawner.isInViewAngleOfAnyPlayer(base, 24))
                base.func_70106_y();

            base.field_70181_x = 0.0;

            base.field_70125_A = base.field_70177_z = 0;
            base.field_70759_as = 0;

            EntityPlayer target = null;
            World world = base.field_70170_p;
            Vec3d targetPos = null;
            // Starting at 1000 means players farther than 1000 are never picked; because the test
            // uses <=, the later player wins a tie.
            double distance = 1000.0;
            boolean day = TerrariaCraft.isDaytime(world);
            for(EntityPlayer player : world.field_73010_i)
            {
                PlayerDataTC pd = PlayerDataTC.get(player);
                // Players without PlayerDataTC, in creative, or for whom func_175149_v() is true
                // are never targets.
                if(pd != null && !pd.isCreative() && !player.func_175149_v())
                {
                    double dist = player.func_174791_d().func_72438_d(base.func_174791_d());
                    // a negative chaseTime means the eye is resting and ignores players
                    if(dist <= distance && chaseTime >= 0)
                    {
                        target = player;
                        distance = dist;
                        targetPos = AABBUtils.getCenter(player.func_174813_aQ());
                    }
                }
            }

            base.func_70624_b(target);

            // With velY below zero and the block under the entity equal to the default state of
            // Blocks.field_150355_j, the downward motion is replaced by an upward push of 3.
            if(velY < 0D && world.func_180495_p(base.func_180425_c().func_177977_b()).func_177230_c().func_176223_P() == Blocks.field_150355_j.func_176223_P())
                velY = 3;

            // Unless field_70145_X is set, a solid material half a block below also forces the
            // upward push of 3.
            if(!base.field_70145_X && world.func_180495_p(new BlockPos(base.field_70165_t, base.field_70163_u - .5, base.field_70161_v)).func_185904_a().func_76220_a())
                velY = 3;

            // The flag is cleared at the end of every server tick, so a reversal happens only on
            // the tick it was raised.
            if(bounce && !base.field_70122_E)
            {
                // Halves and reverses last tick's value with a minimum size: an oldVelX of 3 gives
                // -1.5, raised to -2; an oldVelX of 0 stays 0.
                velX = -0.5 * oldVelX;

                if(velX > 0D && velX < 2D)
                    velX = 2D;

                if(velX < 0D && velX > -2D)
                    velX = -2D;

                // The vertical minimum is 1 instead of 2, so an oldVelY of 1 gives -0.5, pushed to
                // -1.
                velY = -0.5 * oldVelY;

                if(velY > 0D && velY < 1D)
                    velY = 1D;

                if(velY < 0D && velY > -1D)
                    velY = -1D;

                velZ = -0.5 * oldVelZ;

                if(velZ > 0D && velZ < 2D)
                    velZ = 2D;

                if(velZ < 0D && velZ > -2D)
                    velZ = -2D;
            }

            ++chaseTime;

            if(target != null && targetPos != null)
            {
                // When chaseTime reaches 201 it becomes -200, so about 200 ticks pass, with no
                // target selected, before a chase can start again.
                if(chaseTime > 200)
                    chaseTime = -200;

                // In daytime the signs are reversed relative to the night branch, so velocity
                // grows away from the player on X and Z and the entity flees.
                if(day)
                {
                    // Acceleration is about 0.08, plus an extra 0.2 while velocity still points
                    // the other way, so turning around is faster than speeding up: a velX of -1
                    // becomes about -0.72 in one tick.
                    if(velX > -4 && base.field_70165_t > target.field_70165_t + target.field_70130_N)
                    {
                        velX += 0.08F;

                        if(velX < -4D)
                            velX += 0.04D;
                        else if(velX < 0D)
                            velX += 0.2;

                        if(velX > 4D)
                            velX = 4D;
                    }
                    else if(velX < 4D && base.field_70165_t + 1D < target.field_70165_t)
                    {
                        velX -= 0.08F;

                        if(velX > 4D)
                            velX -= 0.04F;
                        else if(velX > 0D)
                            velX -= 0.2F;

                        if(velX < -4D)
                            velX = -4D;
                    }

                    if(velZ > -4 && base.field_70161_v > target.field_70161_v + target.field_70130_N)
                    {
                        velZ += 0.08F;

                        if(velZ < -4D)
                            velZ += 0.04D;
                        else if(velZ < 0D)
                            velZ += 0.2;

                        if(velZ > 4D)
                            velZ = 4D;
                    }
                    else if(velZ < 4D && base.field_70161_v + 1D < target.field_70161_v)
                    {
                        velZ -= 0.08F;

                        if(velZ > 4D)
                            velZ -= 0.04D;
                        else if(velZ > 0D)
                            velZ -= 0.2;

                        if(velZ < -4D)
                            velZ = -4D;
                    }
                }
                else
                {
                    // At night it steers toward the player: from a velX of 1 on the far side it
                    // drops to about 0.72, then keeps falling until clamped at -4.
                    if(velX > -4 && base.field_70165_t > target.field_70165_t + target.field_70130_N)
                    {
                        velX -= 0.08F;

                        if(velX > 4D)
                            velX -= 0.04F;
                        else if(velX > 0D)
                            velX -= 0.2F;

                        if(velX < -4D)
                            velX = -4D;
                    }
                    else if(velX < 4D && base.field_70165_t + 1D < target.field_70165_t)
                    {
                        velX += 0.08F;

                        if(velX < -4D)
                            velX += 0.04D;
                        else if(velX < 0D)
                            velX += 0.2;

                        if(velX > 4D)
                            velX = 4D;
                    }

                    if(velZ > -4 && base.field_70161_v > target.field_70161_v + target.field_70130_N)
                    {
                        velZ -= 0.08F;

                        if(velZ > 4D)
                            velZ -= 0.04D;
                        else if(velZ > 0D)
                            velZ -= 0.2;

                        if(velZ < -4D)
                            velZ = -4D;
                    }
                    else if(velZ < 4D && base.field_70161_v + 1D < target.field_70161_v)
                    {
                        velZ += 0.08F;

                        if(velZ < -4D)
                            velZ += 0.04D;
                        else if(velZ < 0D)
                            velZ += 0.2;

                        if(velZ > 4D)
                            velZ = 4D;
                    }
                }

                // In daytime the vertical velocity is fixed at 2 each tick, so the entity keeps
                // rising whether it is chasing or wandering.
                if(day)
                    velY = 2;
                else if(velY > -2.5 && base.field_70163_u > target.field_70163_u + target.field_70131_O)
                {
                    velY -= 0.1F;

                    if(velY > 2.5)
                        velY -= 0.05D;
                    else if(velY > 0D)
                        velY -= 0.15D;

                    if(velY < -2.5)
                        velY = -2.5;
                }
                else if(velY < 2.5 && base.field_70163_u + 1D < targetPos.field_72448_b + 0.25D)
                {
                    velY += 0.1F;

                    if(velY < -2.5)
                        velY += 0.05D;
                    else if(velY < 0D)
                        velY += 0.15D;

                    if(velY > 2.5)
                        velY = 2.5;
                }
            }
            else
            {
                if(wanderTarget == null || wanderTime > 60)
                {
                    // The new point is random within the entity's box grown by 12 on each side.
                    wanderTarget = AABBUtils.randomPosWithin(base.func_174813_aQ()
                                                                 .func_186662_g(12), base.func_70681_au());
                    wanderTime = 0;
                }

                ++wanderTime;

                // A box 0.2 wide around the point; with a target at x 10, an entity at 10.5 steers
                // down, one at 9.5 holds, and one at 8.5 steers up, because of the one-block
                // margin.
                AxisAlignedBB wanderAABB = new AxisAlignedBB(wanderTarget.field_72450_a - 0.1f, wanderTarget.field_72448_b - 0.1f, wanderTarget.field_72449_c - 0.1f, wanderTarget.field_72450_a + 0.1f, wanderTarget.field_72448_b + 0.1f, wanderTarget.field_72449_c + 0.1f);

                if(velX > -4 && base.field_70165_t > wanderAABB.field_72336_d)
                {
                    velX -= 0.08F;

                    if(velX > 4D)
                        velX -= 0.04F;
                    else if(velX > 0D)
                        velX -= 0.2F;

                    if(velX < -4D)
                        velX = -4D;
                }
                else if(velX < 4D && base.field_70165_t + 1D < wanderAABB.field_72340_a)
                {
                    velX += 0.08F;

                    if(velX < -4D)
                        velX += 0.04D;
                    else if(velX < 0D)
                        velX += 0.2;

                    if(velX > 4D)
                        velX = 4D;
                }

                if(velZ > -4 && base.field_70161_v > wanderAABB.field_72334_f)
                {
                    velZ -= 0.08F;

                    if(velZ > 4D)
                        velZ -= 0.04D;
                    else if(velZ > 0D)
                        velZ -= 0.2;

                    if(velZ < -4D)
                        velZ = -4D;
                }
                else if(velZ < 4D && base.field_70161_v + 1D < wanderAABB.field_72339_c)
                {
                    velZ += 0.08F;

                    if(velZ < -4D)
                        velZ += 0.04D;
                    else if(velZ < 0D)
                        velZ += 0.2;

                    if(velZ > 4D)
                        velZ = 4D;
                }

                if(day)
                    velY = 2;
                else if(velY > -2.5 && base.field_70163_u > wanderAABB.field_72337_e)
                {
                    velY -= 0.1F;

                    if(velY > 2.5)
                        velY -= 0.05D;
                    else if(velY > 0D)
                        velY -= 0.15D;

                    if(velY < -2.5)
                        velY = -2.5;
                }
                else if(velY < 2.5 && base.field_70163_u + 1D < wanderAABB.field_72338_b)
                {
                    velY += 0.1F;

                    if(velY < -2.5)
                        velY += 0.05D;
                    else if(velY < 0D)
                        velY += 0.15D;

                    if(velY > 2.5)
                        velY = 2.5;
                }
            }

            // The snapshot is taken before the zeroing below, so a bounce still sees the steered
            // velocity.
            bounce = false;
            oldVelX = velX;
            oldVelY = velY;
            oldVelZ = velZ;

            // When func_70089_S() is false, the applied motion is zero but the old* values keep
            // the steered velocity.
            if(!base.func_70089_S())
                velZ = velY = velX = 0D;

            base.field_70159_w = velX * 0.075F;
            base.field_70181_x = velY * 0.075F;
            base.field_70179_y = velZ * 0.075F;

            // The heading is stored before any knockback overwrites the motion, so a hit does not
            // turn the entity toward the push.
            base.func_184212_Q()
                    .func_187227_b(DATA_DIRECTION, new Vec3d(base.field_70159_w, base.field_70181_x, base.field_70179_y).func_72432_b());

            // knock the eye back along the attacker's look direction
            if(base.field_70737_aN > 0 && base.func_70643_av() != null)
            {
                base.field_70159_w = 0.25 * Math.cos(Math.toRadians(base.func_70643_av().field_70177_z + 90)) * Math.cos(Math.toRadians(-base.func_70643_av().field_70125_A));
                base.field_70179_y = 0.25 * Math.sin(Math.toRadians(base.func_70643_av().field_70177_z + 90)) * Math.cos(Math.toRadians(-base.func_70643_av().field_70125_A));
                base.field_70181_x = 0.25 * Math.sin(Math.toRadians(-base.func_70643_av().field_70125_A));

                // The push is scaled after it is computed, so kbResist affects all three axes
                // alike.
                base.field_70159_w *= 1F - kbResist;
                base.field_70181_x *= 1F - kbResist;
                base.field_70179_y *= 1F - kbResist;
            }
        }

        // Runs on both sides; the stored vector is a unit vector when motion was nonzero, so the
        // facing point lies one unit from func_174791_d() along the last heading.
        Vec3d dir = base.func_184212_Q().func_187225_a(DATA_DIRECTION);
        if(dir != null)
            facePosition(dir.func_178787_e(base.func_174791_d()), 10F, 10F);
    }
}
