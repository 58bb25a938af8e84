// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityMoveHelper (host class; only what the mod calls).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.math.MathHelper;

public class EntityMoveHelper
{
	protected final EntityLiving field_75648_a;
	protected double field_75646_b, field_75647_c, field_75644_d;
	protected double field_75645_e;
	protected EntityMoveHelper.Action field_188491_h = EntityMoveHelper.Action.WAIT;

	public EntityMoveHelper(EntityLiving entitylivingIn)
	{
		field_75648_a = entitylivingIn;
	}

	public void func_75642_a(double x, double y, double z, double speedIn)
	{
		field_75646_b = x;
		field_75647_c = y;
		field_75644_d = z;
		field_75645_e = speedIn;
		field_188491_h = EntityMoveHelper.Action.MOVE_TO;
	}

	/**
	 * STRAFE and JUMPING fall to the WAIT branch here, whereas Minecraft moves the entity sideways
	 * for STRAFE and holds speed until landing for JUMPING.
	 */
	public void func_75641_c()
	{
		EntityLiving e = field_75648_a;
		if(field_188491_h == EntityMoveHelper.Action.MOVE_TO)
		{
			field_188491_h = EntityMoveHelper.Action.WAIT;
			double dx = field_75646_b - e.field_70165_t, dy = field_75647_c - e.field_70163_u, dz = field_75644_d - e.field_70161_v;
			if(dx * dx + dy * dy + dz * dz < 2.5E-7D)
			{
				e.func_191989_p(0.0F);
				return;
			}
			float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180D / Math.PI)) - 90.0F;
			e.field_70177_z = e.field_70177_z + MathHelper.func_76131_a(MathHelper.func_76142_g(yaw - e.field_70177_z), -90.0F, 90.0F);
			e.func_70659_e((float) (field_75645_e * e.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e()));
			if(dy > e.field_70138_W && dx * dx + dz * dz < Math.max(1.0F, e.field_70130_N))
				e.func_70683_ar().func_75660_a();
		}
		else
			e.func_191989_p(0.0F);
	}

	public enum Action
	{
		WAIT, MOVE_TO, STRAFE, JUMPING
	}
}
