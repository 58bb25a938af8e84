/*
 * A throwable projectile whose func_70185_h returns 0 and which is removed once field_70173_aa
 * reaches 80. Each func_70071_h_ call lets EntityThrowable move it, ray traces the path just
 * covered and passes any hit to func_70184_a, which deals 24 MELEE damage and decides removal. It
 * also spawns particles and carries a ColoredLight.
 */
package org.evralor.terraria.common.content.entity.projectile;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity;
import com.zeitheron.hammercore.utils.AABBUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.entity.RayHelper;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.client.fx.ParticleFlash;

public class EntityEnchantedSword
		extends EntityThrowable
		implements IGlowingEntity
{
	public EntityEnchantedSword(World world, EntityLivingBase thrower)
	{
		super(world, thrower);
	}

	public EntityEnchantedSword(World world)
	{
		super(world);
	}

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
			if(field_70173_aa >= 80)
				func_70106_y();
			
			// Both angles are saved before super.func_70071_h_ and written back after it, so any
			// change the parent call makes to them is undone.
			float pitch = field_70125_A;
			float yaw = field_70177_z;
			Vec3d pos = func_174791_d();
			super.func_70071_h_();
			Vec3d npos = func_174791_d();
			
			// Tracing from the pre-move position to the post-move position catches hits anywhere
			// along this call's movement, not only where the projectile ends up.
			RayTraceResult rt = RayHelper.vectorRayTrace(field_70170_p, pos, npos, this);
			if(rt != null)
				func_70184_a(rt);
			
			field_70125_A = pitch;
			field_70177_z = yaw;
			
			if(field_70170_p.field_72995_K)
				doParticles();
		} catch(Throwable err)
		{
		}
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}
	
	public static final int[] PARTICLE_COLORS = { 0xF5E99B, 0x7C2372, 0xFFFFC1, 0xEDC1FF, 0xC1FFF9, 0x98C8F6 };
	
	@SideOnly(Side.CLIENT)
	public void doParticles()
	{
		int[] PARTICLE_COLORS = { 0xF5E99B, 0x7C2372, 0xFFFFC1, 0xEDC1FF, 0xC1FFF9, 0x98C8F6 };
		// The local array shadows the static field and holds the same six values. field_70146_Z
		// picks an index from 0 to 5 and a random point inside func_174813_aQ().
		ParticleFlash fx = new ParticleFlash(field_70170_p, AABBUtils.randomPosWithin(func_174813_aQ(), field_70146_Z), PARTICLE_COLORS[field_70146_Z.nextInt(PARTICLE_COLORS.length)]);
		fx.emission = 1;
		fx.lightStrength = 0F;
		fx.spawn();
	}
	
	protected void func_70184_a(RayTraceResult result)
	{
		if(result == null)
			return;
		Entity hit = result.field_72308_g;
		
		if(hit != null)
		{
			// A hit on the entity with the thrower's id returns before the block check, so the
			// projectile passes through its thrower.
			if(func_85052_h() != null && hit.func_145782_y() == func_85052_h().func_145782_y())
				return;
			else
				EnumDamageType.MELEE.attackAsProjectile(hit, this, 24);
		}
		
		// Block hits remove it only when hasCollidedWithBlock agrees. Every other result type,
		// such as an entity that was just damaged, removes it at once.
		if(result.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			if(RayHelper.hasCollidedWithBlock(result, this))
				func_70106_y();
		} else
			func_70106_y();
	}
	
	final ColoredLight light = ColoredLight.builder().pos(Vec3d.field_186680_a).color(0x6BB7FF, false).radius(12).build();
	
	@Override
	public ColoredLight produceColoredLight(float partialTicks)
	{
		return light.reposition(this, partialTicks);
	}
}
