// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityTracker (host class; only what the mod calls).
package net.minecraft.entity;

public class EntityTracker
{
	public static long func_187253_a(double value)
	{
		return (long) Math.floor(value * 4096.0D);
	}

	public static void func_187254_a(Entity entityIn, double x, double y, double z)
	{
		entityIn.field_70118_ct = func_187253_a(x);
		entityIn.field_70117_cu = func_187253_a(y);
		entityIn.field_70116_cv = func_187253_a(z);
	}
}
