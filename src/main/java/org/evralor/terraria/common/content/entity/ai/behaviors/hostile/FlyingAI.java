/*
 * Steers a flying mob each tick toward its target or, when it has no live target, along stored
 * direction fields toward a preferred biome. It then bounces the mob off walls and, for certain
 * mob types, fires a projectile at intervals. onLivingUpdatePre turns the entity toward where its
 * velocity points, and onLivingUpdatePost does the movement and attack work. The direction fields
 * persist on the base entity across ticks, so a heading holds until it is chosen again, and ai[1]
 * carries the shot timer between ticks.
 */
package org.evralor.terraria.common.content.entity.ai.behaviors.hostile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.items.weaponry.AmmoProperty;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.client.render.ProjectileRendering;
import org.evralor.terraria.common.content.entity.ai.behaviors.AI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.data.world.spawn.MobDespawner;
import org.evralor.terraria.common.data.world.spawn.MobSpawnCalculator;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.server.EntityThrowableShooter;
import org.evralor.terraria.world.api.WorldgenHelper;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

public class FlyingAI
        extends AI<EntityGenericTerrariaMob<FlyingAI>>
{
    /**
     * Null when built with the one-argument constructor, which turns off the biome-seeking branch.
     */
    public final WorldBiomeType preferredBiome;
    /**
     * Multiplies each tick's increment of the shot timer in ai[1].
     */
    public final float scale = 1.0F;

    public FlyingAI(EntityGenericTerrariaMob<FlyingAI> entity, WorldBiomeType preferredBiome)
    {
        super(entity);
        this.preferredBiome = preferredBiome;
    }

    public FlyingAI(EntityGenericTerrariaMob<FlyingAI> entity)
    {
        super(entity);
        this.preferredBiome = null;
    }

    @Override
    public void onLivingUpdatePre()
    {
        // Faces the point one velocity step ahead of the current position, so the mob turns along
        // its flight path.
        facePosition(base.func_174791_d().func_72441_c(base.field_70159_w, base.field_70181_x, base.field_70179_y), 10.0F, 10.0F);
    }

    @Override
    public void onLivingUpdatePost()
    {
        // Removes the mob once field_70173_aa passes 400 and no player has it in view within the
        // 24 argument; the return skips all steering for that tick.
        if(base.field_70173_aa > 400 && !MobDespawner.isInViewAngleOfAnyPlayer(base, 24))
        {
            base.func_70106_y();
            return;
        }

        if(base.target == null)
            base.targetClosest();

        float speedMul = 4.0F;

        float velChange = 0.04F;

        // Expert mode uses a larger velocity step, so the mob reaches its goal velocity sooner.
        if(Main.expertMode)
            velChange = 0.055F;

        Vec3d vector = base.center;

        // Without a target, each coordinate falls back to the mob's own position, which gives a
        // short vector from its center.
        double tcX = base.target != null ? (float) base.target.field_70165_t + base.target.field_70130_N / 2.0F : (float) base.field_70165_t;
        double tcY = base.target != null ? (float) base.target.field_70163_u + base.target.func_70047_e() * 0.8F : (float) base.field_70163_u;
        double tcZ = base.target != null ? (float) base.target.field_70161_v + base.target.field_70130_N / 2.0F : (float) base.field_70161_v;

        tcX -= vector.field_72450_a;
        tcY -= vector.field_72448_b;
        tcZ -= vector.field_72449_c;

        float dist = (float) Math.sqrt(tcX * tcX + tcY * tcY + tcZ * tcZ);

        // A zero distance would divide by zero, so the current velocity becomes the goal instead.
        if(dist == 0.0F)
        {
            tcX = base.velX;
            tcY = base.velY;
            tcZ = base.velZ;
        } else
        {
            // Rescales the offset to length speedMul; for example, an offset of (8,0,6) has
            // distance 10, a factor of 0.4 and a goal of (3.2,0,2.4). From here dist holds that
            // factor, not the distance.
            dist = speedMul / dist;
            tcX *= dist;
            tcY *= dist;
            tcZ *= dist;
        }

        // Since dist is now 4/distance, this passes when the target is farther than about 0.68
        // units (4/5.859375), or in the zero-distance case, and adds a nudge of 0.007 times the
        // goal.
        if(dist < 5.859375)
        {
            base.velX += tcX * 0.007000000216066837;
            base.velY += tcY * 0.007000000216066837;
            base.velZ += tcZ * 0.007000000216066837;
        }

        // With no living target, the goal becomes half speed along the stored horizontal
        // direction, and directionY drives vertical thrust.
        if(base.target == null || !base.target.func_70089_S())
        {
            tcX = base.directionX * speedMul / 2;
            tcZ = base.directionZ * speedMul / 2;


            TerrariaCubeGenerator cubeGenerator = WorldgenHelper.getCubeGenerator(base.field_70170_p);

            WorldBiomeType biome = WorldgenHelper.getBiome(cubeGenerator, base.func_180425_c());

            if(preferredBiome != null)
            {
                // Plans again every 60 ticks, or on every tick while outside the preferred biome.
                if(base.field_70173_aa % 60 == 0 || biome != preferredBiome)
                {
                    int min = -2;
                    int max = 2;

                    // Biases vertical movement by height above this column: more than 15 above
                    // sets max to -1, and less than 4 above sets min to 1.
                    int height = base.field_70170_p.func_175645_m(base.func_180425_c()).func_177956_o();
                    if(base.field_70163_u > height + 15) max = -1;
                    if(base.field_70163_u < height + 4) min = 1;


                    // Searches at radii 0 to 11, trying north and south first (keeping any west or
                    // east hit as the x part), then west and east; the first hit sets the
                    // direction and stops the search, and if nothing matches the old direction
                    // stays.
                    if(biome != preferredBiome)
                        for(int i = 0; i < 12; ++i)
                        {
                            WorldBiomeType biomeN = WorldgenHelper.getBiome(cubeGenerator, base.func_180425_c().func_177964_d(i));
                            WorldBiomeType biomeS = WorldgenHelper.getBiome(cubeGenerator, base.func_180425_c().func_177970_e(i));
                            WorldBiomeType biomeW = WorldgenHelper.getBiome(cubeGenerator, base.func_180425_c().func_177985_f(i));
                            WorldBiomeType biomeE = WorldgenHelper.getBiome(cubeGenerator, base.func_180425_c().func_177965_g(i));

                            int directionX = biomeW == preferredBiome ? -1 : (biomeE == preferredBiome ? 1 : 0);

                            if(biomeN == preferredBiome)
                            {
                                base.directionX = directionX;
                                base.directionZ = -1;
                                break;
                            } else if(biomeS == preferredBiome)
                            {
                                base.directionX = directionX;
                                base.directionZ = 1;
                                break;
                            }

                            int directionZ = biomeN == preferredBiome ? -1 : (biomeS == preferredBiome ? 1 : 0);

                            if(biomeW == preferredBiome)
                            {
                                base.directionX = -1;
                                base.directionZ = directionZ;
                                break;
                            } else if(biomeE == preferredBiome)
                            {
                                base.directionX = 1;
                                base.directionZ = directionZ;
                                break;
                            }
                        }

                    // Not range-checked; if both altitude limits applied, min is 1 and max is -1.
                    base.directionY = Main.rand.nextInt(min, max);
                }
            }

            // Vertical thrust is three times velChange, clamped to plus or minus 2.
            if(base.directionY > 0)
                base.velY = MathHelper.func_151237_a(base.velY + velChange * 3.0F, -2.0, 2.0);
            if(base.directionY < 0)
                base.velY = MathHelper.func_151237_a(base.velY - velChange * 3.0F, -2.0, 2.0);
        }

        // Each axis moves one velChange step toward its goal component per tick, so velocity
        // changes gradually instead of jumping.
        if(base.velX < tcX)
            base.velX += velChange;
        else if(base.velX > tcX) base.velX -= velChange;

        if(base.velY < tcY)
            base.velY += velChange;
        else if(base.velY > tcY) base.velY -= velChange;

        if(base.velZ < tcZ)
            base.velZ += velChange;
        else if(base.velZ > tcZ) base.velZ -= velChange;

        float mult = 0.4F;


        // After a collision the axis reverses at 40% of its previous velocity; for example, an
        // oldVelX of 1.0 gives -0.4.
        if(base.collideX)
        {
            base.velX = -base.oldVelX * mult;

            // A reversal weaker than 2 that points away from the stored heading is raised to full
            // strength 2, which pushes the mob clear of the wall.
            if(base.directionX == -1 && base.velX > 0.0 && base.velX < 2.0)
                base.velX = 2.0;

            if(base.directionX == 1 && base.velX < 0.0 && base.velX > -2.0)
                base.velX = -2.0;
        }

        if(base.collideY)
        {
            base.velY = -base.oldVelY * mult;

            // A vertical bounce smaller than 1.5 in size becomes 2 with the same sign.
            if(base.velY > 0.0 && base.velY < 1.5)
                base.velY = 2.0;

            if(base.velY < 0.0 && base.velY > -1.5)
                base.velY = -2.0;
        }

        if(base.collideZ)
        {
            base.velZ = -base.oldVelZ * mult;

            if(base.directionZ == -1 && base.velZ > 0.0 && base.velZ < 2.0)
                base.velZ = 2.0;

            if(base.directionZ == 1 && base.velZ < 0.0 && base.velZ > -2.0)
                base.velZ = -2.0;
        }

        // Mob types that shoot stingers at the player
        if(base.props.type == 42 || base.props.type == 176 || base.props.type >= 231 && base.props.type <= 235)
        {
            // 101 marks a shot fired earlier; when the timer holds it, the sound plays and the
            // timer restarts from 0.
            if(base.ai[1] == 101.0F)
            {
                SoundsTC.ITEMS_17_SHOOT.playAsMob(base, 1.0f, 1.0f);
                base.ai[1] = 0.0F;
            }

            if(!base.field_70170_p.field_72995_K)
            {
                // Only the server advances the timer, by a random amount times 0.3 times scale;
                // type 176 gets a second increment, so it reaches 130 sooner.
                base.ai[1] += Main.rand.next(5, 20) * 0.3F * scale;

                if(base.props.type == 176)
                    base.ai[1] += Main.rand.next(5, 20) * 0.3F * scale;

                // Fires only at a player target with clear sight; otherwise the timer keeps
                // rising, and the shot comes on the first tick sight clears.
                if(base.ai[1] >= 130.0F && base.target instanceof EntityPlayer)
                {
                    EntityPlayer target = (EntityPlayer) base.target;

                    if(MobSpawnCalculator.noBlockingSight(target, base.func_174791_d()))
                    {
                        double deltaX = target.field_70165_t - base.field_70165_t;
                        double deltaY = target.field_70163_u - (base.field_70163_u + base.func_70047_e());
                        double deltaZ = target.field_70161_v - base.field_70161_v;
                        double horizontalDist = MathHelper.func_76133_a(deltaX * deltaX + deltaZ * deltaZ);
                        // Converts the offset between the mob and the target into yaw and pitch in
                        // degrees; the yaw is shifted by 90 for the shooter's angle convention.
                        float yaw = (float) (MathHelper.func_181159_b(deltaZ, deltaX) * (180.0D / Math.PI)) - 90.0F;
                        float pitch = (float) (-(MathHelper.func_181159_b(deltaY, horizontalDist) * (180.0D / Math.PI)));
                        EntityGeneralAmmo ent = EntityGeneralAmmo.create(base, new AmmoProperty(base.props.damage, EnumDamageType.ENEMY), 0.05F, false, ItemStack.field_190927_a);
                        ent.setEffectiveVelocity(4, 9, 0);
                        EntityThrowableShooter.shootNoThrowerVelocity(ent, base, 1, 1.0F, yaw, pitch);
                        // Raises the projectile by a third of field_70131_O after aiming.
                        ent.field_70163_u += base.field_70131_O / 3.0F;
                        // Sets the properties again after shooting: no gravity, a 150-tick
                        // lifetime, and the mob's damage as enemy damage.
                        ent.forceDamageProps = new AmmoProperty(base.props.damage, EnumDamageType.ENEMY);
                        ent.ammoStack = ItemStack.field_190927_a;
                        ent.ammo = null;
                        ent.powerup = 0;
                        ent.doCriticalDamage = false;
                        ent.maxAge = 150;
                        ent.gravity = 0.0F;
                        ent.inflictsDamage = true;
                        ent.entityImpacts = 0;
                        ent.pierceDamageMultiplier = 1.0F;

                        ent.setRenderer(ProjectileRendering.JUNGLE_STINGER);
                        TerrariaCraft.proxy.spawn(ent);

                        // Sets the marker so the next pass plays the sound and restarts the count.
                        base.ai[1] = 101.0F;
                    }
                }
            }
        }
    }
}
