/*
 * A projectile that bounces off blocks and damages what it hits. Each func_70071_h_ call lets
 * EntityThrowable move it with func_70185_h at 0.026, ray traces the covered path and hands hits
 * to func_70184_a. The call also removes it when func_70090_H is true and spawns dust particles
 * when the chosen world's field_72995_K is set. Entity hits deal 48 MAGIC damage and end it. Block
 * hits may harvest an IDartHarvestable block, or else reflect the motion until the fifth bounce.
 */
package org.evralor.terraria.common.content.entity.projectile;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.blocks.IDartHarvestable;
import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.api.entity.RayHelper;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.client.fx.ParticleDust;
import org.evralor.terraria.init.BuffsTC;

public class EntityFireFlowerCharge
		extends EntityThrowable
		implements IGlowingEntity
{
	/**
	 * Counts bounces; the charge is removed once this reaches 5.
	 */
	public int reflectAmt = 0;
	
	public EntityFireFlowerCharge(World world, EntityLivingBase thrower)
	{
		super(world, thrower);
	}
	
	public EntityFireFlowerCharge(World world)
	{
		super(world);
	}
	
	@Override
	protected float func_70185_h()
	{
		return 0.026F;
	}
	
	@Override
	public void func_70071_h_()
	{
		try
		{
			Vec3d pos = func_174791_d();
			super.func_70071_h_();
			Vec3d npos = func_174791_d();
			
			RayTraceResult rt = RayHelper.vectorRayTrace(field_70170_p, pos, npos, this);
			if(rt != null)
				func_70184_a(rt);
			
			// The field_72995_K check below reads the world from
			// TerrariaCraft.proxy.getClientWorld() when there is one, and falls back to this
			// entity's own world when that returns null.
			World w = TerrariaCraft.proxy.getClientWorld();
			if(w == null)
				w = field_70170_p;
			if(func_70090_H())
				func_70106_y();
			if(w.field_72995_K)
				updateFX();
		} catch(Throwable err)
		{
		}
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}
	
	@SideOnly(Side.CLIENT)
	public void updateFX()
	{
		// Each axis offset is the difference of two random doubles divided by 5, so it lies
		// between -0.2 and 0.2.
		ParticleDust fx = new ParticleDust(field_70170_p, new Vec3d(field_70165_t + (field_70146_Z.nextDouble() - field_70146_Z.nextDouble()) / 5, field_70163_u + (field_70146_Z.nextDouble() - field_70146_Z.nextDouble()) / 5, field_70161_v + (field_70146_Z.nextDouble() - field_70146_Z.nextDouble()) / 5), 6);
		// Light strength alternates between 0.25 and 0 on even and odd field_70173_aa.
		fx.setLightStrength(field_70173_aa % 2 == 0 ? .25F : 0F);
		fx.lightColor = new Vec3d(0xFD / 255F, 0x92 / 255F, 0x03 / 255F);
		fx.emission = 1;
		fx.setScale(.75F);
		fx.spawn();
	}
	
	protected void func_70184_a(RayTraceResult result)
	{
		// result is read without a null check, so callers must pass a non-null RayTraceResult.
		if(result.field_72308_g != null)
		{
			if(func_85052_h() != null && result.field_72308_g.func_145782_y() == func_85052_h().func_145782_y())
			{
				return;
			}
			// Living targets get ON_FIRE, credited to the thrower, on a nextBoolean coin flip, so
			// on about half of hits. Every hit on an entity other than the thrower then takes 48
			// MAGIC damage.
			if(result.field_72308_g instanceof EntityLivingBase && field_70146_Z.nextBoolean())
			{
				IBuffData.get((EntityLivingBase) result.field_72308_g).applyBuffBy(BuffsTC.ON_FIRE, 100, 0, func_85052_h());
			}
			EnumDamageType.MAGIC.attackAsProjectile(result.field_72308_g, this, 48);
			func_70106_y();
			// 32 FLAME particles burst around the impact, each offset by less than 0.5 per axis.
			for(int i = 0; i < 32; i++)
				field_70170_p.func_175688_a(EnumParticleTypes.FLAME, field_70165_t + (field_70146_Z.nextDouble() - field_70146_Z.nextDouble()) / 2, field_70163_u + (field_70146_Z.nextDouble() - field_70146_Z.nextDouble()) / 2, field_70161_v + (field_70146_Z.nextDouble() - field_70146_Z.nextDouble()) / 2, 0, 0, 0, new int[]
						{});
		} else if(result.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			EnumFacing facing = result.field_178784_b;
			IBlockState state = field_70170_p.func_180495_p(result.func_178782_a());
			if(state.func_177230_c() instanceof IDartHarvestable)
			{
				IDartHarvestable h = (IDartHarvestable) state.func_177230_c();
				boolean d = false;
				// Harvesting runs only when field_72995_K is false, but d is set on both sides so
				// they take the same branch. The block then decides whether the charge dies, and a
				// harvested block that lets it continue ends handling here without a bounce.
				if(h.canHarvestWithDart(field_70170_p, result.func_178782_a(), state))
				{
					if(!field_70170_p.field_72995_K)
						h.harvestWithDart(field_70170_p, result.func_178782_a(), state, field_70192_c);
					d = true;
				}
				if(!h.canDartContinueTravelling(field_70170_p, result.func_178782_a()))
				{
					func_70106_y();
					return;
				}
				if(d)
					return;
			}
			
			if(RayHelper.hasCollidedWithBlock(result, this, func_85052_h()))
			{
				if(facing != null)
				{
					// Only the motion component on the hit face's axis flips: hitting a face on
					// the Y axis while field_70181_x is -0.3 makes it 0.3. reflectAmt rises only
					// when facing is non-null, and the fifth counted bounce removes the charge
					// with a flame burst.
					++reflectAmt;
					EnumFacing.Axis axis = facing.func_176740_k();
					if(axis == EnumFacing.Axis.X)
						field_70159_w = -field_70159_w;
					if(axis == EnumFacing.Axis.Y)
						field_70181_x = -field_70181_x;
					if(axis == EnumFacing.Axis.Z)
						field_70179_y = -field_70179_y;
				}
				
				if(reflectAmt >= 5)
				{
					func_70106_y();
					for(int i = 0; i < 32; i++)
						field_70170_p.func_175688_a(EnumParticleTypes.FLAME, field_70165_t + (field_70146_Z.nextDouble() - field_70146_Z.nextDouble()) / 2, field_70163_u + (field_70146_Z.nextDouble() - field_70146_Z.nextDouble()) / 2, field_70161_v + (field_70146_Z.nextDouble() - field_70146_Z.nextDouble()) / 2, 0, 0, 0, new int[]
								{});
				}
			}
		}
	}
	
	final ColoredLight light = ColoredLight.builder().pos(Vec3d.field_186680_a).color(0xFF6A00, false).radius(12).build();
	
	@Override
	public ColoredLight produceColoredLight(float partialTicks)
	{
		return light.reposition(this, partialTicks);
	}
}
