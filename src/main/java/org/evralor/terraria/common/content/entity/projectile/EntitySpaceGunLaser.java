/*
 * A gravity-free magic laser that pierces entities, dealing 19 damage once to each distinct entity
 * except its thrower, and dies after three such impacts. It also dies on a solid block collision,
 * on a miss result, or from tick 60 on. It emits a coloured light of radius 12.
 */
package org.evralor.terraria.common.content.entity.projectile;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.api.entity.RayHelper;
import org.evralor.terraria.api.enums.EnumDamageType;

public class EntitySpaceGunLaser 
	extends EntityThrowable
	implements IGlowingEntity
{
	public EntitySpaceGunLaser(World world, EntityLivingBase entity)
	{
		super(world, entity);
	}

	public EntitySpaceGunLaser(World world)
	{
		super(world);
	}

	// Flat throw
	@Override
	protected float func_70185_h()
	{
		return 0F;
	}

	@Override
	public void func_70071_h_()
	{
		try
		{
			// Death is marked at tick 60, but the rest of this tick still runs.
			if (field_70173_aa >= 60)
			{
				func_70106_y();
			}

			// Pitch and yaw are restored after the superclass tick, so the launch rotation is
			// kept.
			float pitch = field_70125_A;
			float yaw = field_70177_z;

			super.func_70071_h_();
			
			field_70125_A = pitch;
			field_70177_z = yaw;
		} catch (Throwable __)
		{
		}
		
		// The position and bounding box are refreshed even when the tick threw.
		this.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	/**
	 * Counts distinct entities damaged; the third one ends the laser.
	 */
	int entityImpacts = 0;
	
	/**
	 * Stops the same entity from being damaged again on later ticks while the beam passes through
	 * it.
	 */
	final Set<Entity> collisions = new HashSet<>();
	
	protected void func_70184_a(RayTraceResult result)
	{
		Entity hit = result.field_72308_g;

		if (hit != null)
		{
			if (this.func_85052_h() != null && hit.func_145782_y() == this.func_85052_h().func_145782_y())
				return;
			
			if(!collisions.contains(hit))
			{
				EnumDamageType.MAGIC.attackAsProjectile(hit, this, 19F);
				collisions.add(hit);
				
				if(++entityImpacts >= 3)
					func_70106_y();
			}
		} else if (result.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			if(RayHelper.hasCollidedWithBlock(result, this))
				func_70106_y();
		} else
		{
			// Any result that is neither an entity nor a block kills the laser.
			func_70106_y();
		}
	}
	
	/**
	 * One light object per laser, moved to the entity's interpolated position on each request.
	 */
	final ColoredLight light = ColoredLight.builder().pos(Vec3d.field_186680_a).color(0xFF00, false).radius(12).build();

	@Override
	public ColoredLight produceColoredLight(float partialTicks)
	{
		return light.reposition(this, partialTicks);
	}
}
