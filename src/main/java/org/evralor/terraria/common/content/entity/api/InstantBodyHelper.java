/*
 * Updates body rotation so the body turns without gradual easing. After horizontal movement beyond
 * a tiny squared distance, body yaw field_70761_aq takes field_70177_z and head yaw is held within
 * 75 degrees of it. When standing still, unless the first passenger is an EntityLiving, body yaw
 * snaps straight to head yaw.
 */
package org.evralor.terraria.common.content.entity.api;

import net.minecraft.entity.EntityBodyHelper;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;

public class InstantBodyHelper
		extends EntityBodyHelper
{
	protected final EntityLivingBase field_75668_a;
	protected int field_75666_b;
	protected float field_75667_c;
	
	public InstantBodyHelper(EntityLivingBase livingIn)
	{
		super(livingIn);
		this.field_75668_a = livingIn;
	}
	
	public void func_75664_a() // updateRenderAngles
	{
		double d0 = this.field_75668_a.field_70165_t - this.field_75668_a.field_70169_q;
		double d1 = this.field_75668_a.field_70161_v - this.field_75668_a.field_70166_s;
		if(d0 * d0 + d1 * d1 > 2.500000277905201E-7D)
		{
			this.field_75668_a.field_70761_aq = this.field_75668_a.field_70177_z;
			this.field_75668_a.field_70759_as = this.computeAngleWithBound(
					this.field_75668_a.field_70761_aq,
					this.field_75668_a.field_70759_as,
					75.0F
			);
			this.field_75667_c = this.field_75668_a.field_70759_as;
			
		} else if(!this.field_75668_a.func_184188_bt().isEmpty() && this.field_75668_a.func_184188_bt().get(0) instanceof EntityLiving)
		{
		} else
		{
			// A head turn of more than 15 degrees since the recorded yaw resets field_75666_b and
			// records the new head yaw.
			if(Math.abs(this.field_75668_a.field_70759_as - this.field_75667_c) > 15.0F)
			{
				this.field_75666_b = 0;
				this.field_75667_c = this.field_75668_a.field_70759_as;
			}
			
			this.field_75668_a.field_70761_aq = this.computeAngleWithBound(
					this.field_75668_a.field_70759_as,
					this.field_75668_a.field_70761_aq,
					0
			);
		}
	}
	
	/**
	 * Returns current when it lies within limit degrees of angle, and otherwise the point limit
	 * degrees from angle on current's side. With limit 0 the difference is always clamped to 0, so
	 * the result is angle itself.
	 */
	private float computeAngleWithBound(float angle, float current, float limit)
	{
		float f = MathHelper.func_76142_g(angle - current);
		
		if(f < -limit)
			f = -limit;
		
		if(f >= limit)
			f = limit;
		
		return angle - f;
	}
}
