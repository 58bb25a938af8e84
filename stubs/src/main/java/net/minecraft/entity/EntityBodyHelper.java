// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityBodyHelper (host class; only what the mod calls).
package net.minecraft.entity;

import net.minecraft.util.math.MathHelper;

public class EntityBodyHelper
{
	private final EntityLivingBase living;

	public EntityBodyHelper(EntityLivingBase livingIn)
	{
		living = livingIn;
	}

	/**
	 * Omits Minecraft's idle countdown that turns the body toward the head.
	 */
	public void func_75664_a()
	{
		double dx = living.field_70165_t - living.field_70169_q, dz = living.field_70161_v - living.field_70166_s;
		if(dx * dx + dz * dz > 2.500000277905201E-7D)
			living.field_70761_aq = living.field_70177_z;
		float f = MathHelper.func_76142_g(living.field_70759_as - living.field_70761_aq);
		if(Math.abs(f) > 75.0F)
			living.field_70761_aq = living.field_70759_as - Math.signum(f) * 75.0F;
	}
}
