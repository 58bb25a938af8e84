// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityLookHelper (host class; only what the mod calls).
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;

public class EntityLookHelper
{
	private final EntityLiving field_75659_a;
	private float deltaLookYaw, deltaLookPitch;
	private boolean isLooking;
	private double posX, posY, posZ;

	public EntityLookHelper(EntityLiving entitylivingIn)
	{
		field_75659_a = entitylivingIn;
	}

	public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch)
	{
		posX = x;
		posY = y;
		posZ = z;
		deltaLookYaw = deltaYaw;
		deltaLookPitch = deltaPitch;
		isLooking = true;
	}

	/**
	 * Minecraft also keeps head yaw within 75 degrees of body yaw while the entity follows a path;
	 * this stub leaves out that clamp.
	 */
	public void func_75649_a()
	{
		EntityLiving e = field_75659_a;
		e.field_70125_A = 0.0F;
		if(isLooking)
		{
			isLooking = false;
			double dx = posX - e.field_70165_t, dy = posY - (e.field_70163_u + e.func_70047_e()), dz = posZ - e.field_70161_v;
			double dh = Math.sqrt(dx * dx + dz * dz);
			float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180D / Math.PI)) - 90.0F;
			float pitch = (float) -(MathHelper.func_181159_b(dy, dh) * (180D / Math.PI));
			e.field_70125_A = updateRotation(e.field_70125_A, pitch, deltaLookPitch);
			e.field_70759_as = updateRotation(e.field_70759_as, yaw, deltaLookYaw);
		}
		else
			e.field_70759_as = updateRotation(e.field_70759_as, e.field_70761_aq, 10.0F);
	}

	private static float updateRotation(float current, float target, float max)
	{
		float f = MathHelper.func_76131_a(MathHelper.func_76142_g(target - current), -max, max);
		return current + f;
	}
}
