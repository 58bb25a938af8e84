/*
 * A fire-themed magic spark with gravity 0.035 that ray-traces the segment travelled each tick, on
 * top of the superclass's own hit handling. Striking an entity deals 8 magic damage and may set a
 * living target on fire. The spark dies on entity hits, solid blocks, misses and entering water.
 * On the client side it spawns jittered dust particles each tick and emits a coloured light of
 * radius 10.
 */
package org.evralor.terraria.common.content.entity.projectile;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.api.entity.RayHelper;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.client.fx.ParticleDust;
import org.evralor.terraria.init.BuffsTC;

public class EntitySpark
        extends EntityThrowable
        implements IGlowingEntity
{
    public EntitySpark(World w, EntityLivingBase e)
    {
        super(w, e);
    }

    public EntitySpark(World world)
    {
        super(world);
    }

    @Override
    public void func_70071_h_()
    {
        try
        {
            // The positions before and after the superclass tick bound the traced segment.
            Vec3d pos = func_174791_d();

            super.func_70071_h_();

            Vec3d npos = func_174791_d();

            RayTraceResult rt = RayHelper.vectorRayTrace(field_70170_p, pos, npos, this);
            if(rt != null) func_70184_a(rt);

            // The proxy's client world is preferred; when it is null, the spark's own world
            // decides whether particles run.
            World w = TerrariaCraft.proxy.getClientWorld();
            if(w == null) w = this.field_70170_p;
            // Entering water kills the spark.
            if(func_70090_H())
                func_70106_y();
            if(w.field_72995_K)
                updateFX();
        }
        catch(Throwable err)
        {
        }
        // Refresh position and bounding box
        this.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    @SideOnly(Side.CLIENT)
    public void updateFX()
    {
        // Each axis gets a jitter equal to the difference of two random doubles divided by 5, so
        // the offset lies strictly between -0.2 and 0.2.
        ParticleDust fx = new ParticleDust(field_70170_p,
                new Vec3d(field_70165_t + (field_70146_Z.nextDouble() - field_70146_Z.nextDouble()) / 5,
                        field_70163_u + (field_70146_Z.nextDouble() - field_70146_Z.nextDouble()) / 5,
                        field_70161_v + (field_70146_Z.nextDouble() - field_70146_Z.nextDouble()) / 5), 6);
        // Particle light alternates between 0.25 on even ticks and 0 on odd ticks.
        fx.setLightStrength(field_70173_aa % 2 == 0 ? 0.25F : 0F);
        fx.lightColor = new Vec3d(0.9921568632125854D, 0.572549045085907D, 0.0117647061124444D);
        fx.setScale(0.75F);
        fx.spawn();
    }

    @Override
    protected float func_70185_h()
    {
        return 0.035F;
    }

    protected void func_70184_a(RayTraceResult result)
    {
        if(result == null) return;
        Entity hit = result.field_72308_g;

        if(hit != null)
        {
            // A result on the thrower returns early, so the spark survives it.
            if(func_85052_h() != null && hit.func_145782_y() == func_85052_h().func_145782_y()) return;
            // There is a one-in-three chance (nextInt(3) == 0) of fire lasting 40 + nextInt(21)
            // ticks, so 40 to 60, credited to the thrower.
            if(result.field_72308_g instanceof EntityLivingBase && field_70146_Z.nextInt(3) == 0)
                IBuffData.get((EntityLivingBase) result.field_72308_g).applyBuffBy(BuffsTC.ON_FIRE, 40 + field_70146_Z.nextInt(21), 0, func_85052_h());
            EnumDamageType.MAGIC.attackAsProjectile(hit, this, 8F);
        }

        // A block that does not count as a collision returns early so the spark keeps flying.
        // Entity and miss results fall through to the death below.
        if(result.field_72313_a == RayTraceResult.Type.BLOCK)
        {
            if(!RayHelper.hasCollidedWithBlock(result, this)) return;
            func_70106_y();
        }

        func_70106_y();
    }

    /**
     * One light object per spark, moved to the entity's interpolated position on each request.
     */
    final ColoredLight light = ColoredLight.builder().pos(Vec3d.field_186680_a).color(0xFF6A00, false).radius(10).build();

    @Override
    public ColoredLight produceColoredLight(float partialTicks)
    {
        return light.reposition(this, partialTicks);
    }
}
