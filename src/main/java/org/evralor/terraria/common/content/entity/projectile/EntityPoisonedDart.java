/*
 * A thrown dart that poisons and damages living targets, harvests dart-harvestable blocks, and
 * keeps the firing TileDartTrap informed of its entity id. Each tick it traces the segment just
 * travelled, on top of the superclass's own hit handling. On death it sets the trap's prevEntId
 * back to -1.
 */
package org.evralor.terraria.common.content.entity.projectile;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.api.DamageSourcesTC;
import org.evralor.terraria.api.blocks.IDartHarvestable;
import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.api.entity.ICustomDamageSourceEntity;
import org.evralor.terraria.api.entity.RayHelper;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.common.content.tiles.TileDartTrap;
import org.evralor.terraria.init.BuffsTC;

public class EntityPoisonedDart
		extends EntityThrowable
		implements ICustomDamageSourceEntity
{
	/**
	 * The trap that fired this dart; it may be null, in which case no trap is updated.
	 */
	public TileDartTrap resetTrap;

	public EntityPoisonedDart(World worldIn, EntityLivingBase shooter)
	{
		super(worldIn, shooter);
	}

	public EntityPoisonedDart(World worldIn)
	{
		super(worldIn);
	}

	@Override
	protected float func_70185_h()
	{
		// No gravity for the first 100 ticks, then a slight drop of 0.002.
		return field_70173_aa > 100 ? 0.002F : 0F;
	}

	@Override
	public void func_70106_y()
	{
		super.func_70106_y();
		if(resetTrap != null)
			resetTrap.prevEntId = -1;
	}

	@Override
	public void func_70071_h_()
	{
		// Positions before and after the superclass tick bound the segment that is ray-traced for
		// hits.
		Vec3d pos = func_174791_d();
		super.func_70071_h_();
		Vec3d npos = func_174791_d();

		RayTraceResult rt = RayHelper.vectorRayTrace(field_70170_p, pos, npos, this);
		if(rt != null) func_70184_a(rt);

		// The trap's id is written again every tick.
		if(resetTrap != null) resetTrap.prevEntId = func_145782_y();

		// Refresh position and bounding box
		this.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	/**
	 * A harvestable block is harvested on the server when allowed. The dart dies if the block
	 * stops it, and otherwise flies on after a harvest. Other blocks fall through to the
	 * solid-collision check. d is set on both sides, so the client also returns without that
	 * check.
	 */
	protected void func_70184_a(RayTraceResult result)
	{
		if(result.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			IBlockState state = field_70170_p.func_180495_p(result.func_178782_a());

			if(state.func_177230_c() instanceof IDartHarvestable)
			{
				IDartHarvestable h = (IDartHarvestable) state.func_177230_c();

				boolean d = false;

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

				if(d) return;
			}

			if(RayHelper.hasCollidedWithBlock(result, this))
				func_70106_y();
		} else
		{
			Entity entity = result.field_72308_g;

			if(entity instanceof EntityLivingBase)
			{
				// Poison lasts 200 ticks at level 0 and is applied on both sides; the 12 ranged
				// damage is dealt only on the server. Any entity result, living or not, kills the
				// dart.
				IBuffData.get((EntityLivingBase) entity).applyBuff(BuffsTC.POISONED, 200, 0);

				if(!field_70170_p.field_72995_K)
					EnumDamageType.RANGED.attackAsProjectile(entity, this, 12F);
			}
			func_70106_y();
		}
	}

	@Override
	public DamageSource createDamage(Entity victim)
	{
		// Every victim is damaged with the dart-trap source.
		return DamageSourcesTC.DART_TRAP;
	}
}
