/*
 * Base class for the movement behaviours of one living entity, held in base. The constructor and
 * internalUpdate refresh Main from base, and internalUpdate also caches life, lifeMax and
 * onServer, so these fields hold what was read at the last internalUpdate. Subclasses put their
 * logic in the two living-update hooks. faceEntity and facePosition work out a target yaw and
 * pitch from the offset to a point and turn base toward it through updateRotation, which caps the
 * change per call.
 */
package org.evralor.terraria.common.content.entity.ai.behaviors;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.api.annotation.ReadOnly;
import org.evralor.terraria.common.content.entity.api.EntityMainData;
import org.evralor.terraria.utils.ImprovedRandom;

public abstract class AI<T extends EntityLivingBase>
{
	public final double terrainScale = 1D / 25.6D;
	public final T base;
	public final EntityMainData Main = new EntityMainData();
	
	@ReadOnly
	protected float life, lifeMax;
	
	@ReadOnly
	protected boolean onServer;
	
	public AI(T base)
	{
		this.base = base;
		// Main gets its random source before its first update from base.
		Main.rand = new ImprovedRandom(new Random());
		Main.update(base);
	}
	
	/**
	 * Final, so subclasses cannot skip refreshing the cached health, side flag and Main.
	 */
	public final void internalUpdate()
	{
		onServer = !base.field_70170_p.field_72995_K;
		life = base.func_110143_aJ();
		lifeMax = base.func_110138_aP();
		Main.update(base);
	}
	
	public abstract void onLivingUpdatePre();
	
	public abstract void onLivingUpdatePost();
	
	public void faceEntity(Entity entityIn, float maxYawIncrease, float maxPitchIncrease, boolean faceAway)
	{
		// Horizontal offsets to the target; the vertical offset is chosen below by entity type.
		final double d0 = entityIn.field_70165_t - base.field_70165_t;
		final double d2 = entityIn.field_70161_v - base.field_70161_v;
		
		// Facing away only flips the horizontal direction; pitch is unaffected.
		final double aw = faceAway ? -1D : 1D;
		
		final double d3;
		
		if(entityIn instanceof EntityLivingBase)
		{
			EntityLivingBase entitylivingbase = (EntityLivingBase) entityIn;
			// For living targets the height difference is measured eye to eye.
			d3 = (entitylivingbase.field_70163_u + (double) entitylivingbase.getEyeHeight()) - (base.field_70163_u + (double) base.getEyeHeight());
		} else
		{
			// For other entities the aim point is the vertical middle of the bounding box.
			d3 = (entityIn.getEntityBoundingBox().minY + entityIn.getEntityBoundingBox().maxY) / 2.0D - (base.field_70163_u + (double) base.getEyeHeight());
		}
		
		final double d1 = (double) MathHelper.sqrt(d0 * d0 + d2 * d2);
		// Yaw is atan2(dz, dx) in degrees minus 90. For example, dx 0 and dz 1 give 90 - 90 = 0.
		// Negating both arguments turns the result 180 degrees, giving -180 for the same target.
		final float f = (float) (MathHelper.atan2(d2 * aw, d0 * aw) * (180D / Math.PI)) - 90.0F;
		// The sign is negated, so a target above the eyes gives a negative field_70125_A.
		final float f1 = (float) (-(MathHelper.atan2(d3, d1) * (180D / Math.PI)));
		base.field_70125_A = this.updateRotation(base.field_70125_A, f1, maxPitchIncrease);
		base.field_70177_z = this.updateRotation(base.field_70177_z, f, maxYawIncrease);
	}
	
	public void facePosition(Vec3d pos, float maxYawIncrease, float maxPitchIncrease)
	{
		double d0 = pos.x - base.field_70165_t;
		double d2 = pos.z - base.field_70161_v;
		
		double d3 = pos.y - (base.field_70163_u + (double) base.getEyeHeight());
		
		double d1 = (double) MathHelper.sqrt(d0 * d0 + d2 * d2);
		float f = (float) (MathHelper.atan2(d2, d0) * (180D / Math.PI)) - 90.0F;
		float f1 = (float) (-(MathHelper.atan2(d3, d1) * (180D / Math.PI)));
		base.field_70125_A = this.updateRotation(base.field_70125_A, f1, maxPitchIncrease);
		base.field_70177_z = this.updateRotation(base.field_70177_z, f, maxYawIncrease);
	}
	
	public boolean atTickRate(int rate)
	{
		// True on every rate-th value of field_70173_aa. A rate of 0 throws ArithmeticException.
		return base.field_70173_aa % rate == 0;
	}
	
	private float updateRotation(float cur, float target, float step)
	{
		// wrapDegrees makes the turn go the short way round. For example, cur 170 and target -170
		// give -340, which wraps to 20; with a step of 10 the result is 180.
		float f = MathHelper.wrapDegrees(target - cur);
		
		if(f > step)
		{
			f = step;
		}
		
		if(f < -step)
		{
			f = -step;
		}
		
		return cur + f;
	}
}
