// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityFlying (host class; only what the mod calls).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityFlying extends EntityLiving
{
	public EntityFlying(World worldIn)
	{
		super(worldIn);
	}

	@Override
	public void func_180430_e(float distance, float damageMultiplier)
	{
	}

	@Override
	public void func_191986_a(float strafe, float vertical, float forward)
	{
		// Always air friction; Minecraft differs in water, lava and on ground.
		func_191958_b(strafe, vertical, forward, 0.02F);
		func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
		field_70159_w *= 0.91D;
		field_70181_x *= 0.91D;
		field_70179_y *= 0.91D;
	}

	@Override
	public boolean func_70617_f_()
	{
		return false;
	}
}
